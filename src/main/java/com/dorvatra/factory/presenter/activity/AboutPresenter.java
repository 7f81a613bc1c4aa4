/*
 * Implements IAboutPresenter with nothing but a constructor that ignores its IAboutActivity
 * argument.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.iview.activity.IAboutActivity;

public class AboutPresenter implements IAboutPresenter {
    public AboutPresenter(IAboutActivity view) {
    }
}
