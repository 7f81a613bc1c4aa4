/*
 * View callbacks for a network error, a comment success and a message string to show.
 */
package com.dorvatra.factory.iview.fragment;

public interface IEmotionFragment {
    void netError();
    void commentSuccess();
    void showMsg(String msg);
}
