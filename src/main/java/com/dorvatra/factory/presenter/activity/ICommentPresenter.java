package com.dorvatra.factory.presenter.activity;

/**
 * 评论
 */

public interface ICommentPresenter {
}
