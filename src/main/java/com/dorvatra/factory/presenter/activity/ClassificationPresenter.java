/*
 * Implements IClassificationPresenter with only a constructor, which accepts an
 * IClassificationActivity but neither stores nor uses it.
 */
package com.dorvatra.factory.presenter.activity;

import com.dorvatra.factory.iview.activity.IClassificationActivity;

public class ClassificationPresenter implements IClassificationPresenter {
    public ClassificationPresenter(IClassificationActivity view) {
    }
}
