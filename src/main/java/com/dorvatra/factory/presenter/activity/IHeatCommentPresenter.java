package com.dorvatra.factory.presenter.activity;

/**
 * 热门评论
 */

public interface IHeatCommentPresenter {
}
