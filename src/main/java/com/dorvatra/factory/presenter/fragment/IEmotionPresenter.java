package com.dorvatra.factory.presenter.fragment;

/**
 * Declares no methods. The implementation exposes its own public methods.
 */
public interface IEmotionPresenter {
    void addComments(String cId, String wId, String wType, String content);
}
