/*
 * View contract whose only callback reports a network failure to the screen.
 */
package com.dorvatra.factory.iview.activity;

public interface IClassificationActivity {
    void netError();
}
