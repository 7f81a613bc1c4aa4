/*
 * Declares one call, addComments, taking cId, wId, wType and the content string.
 */
package com.dorvatra.factory.presenter.fragment;

public interface IEmotionPresenter {
    void addComments(String cId, String wId, String wType, String content);
}
