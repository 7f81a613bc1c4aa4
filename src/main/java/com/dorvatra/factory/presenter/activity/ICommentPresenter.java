/*
 * Declares loading and paging by work id, work type and tid, plus liking by position.
 */
package com.dorvatra.factory.presenter.activity;

/**
 * 评论
 */

public interface ICommentPresenter {
    void getData(String workId, String workType, String tid);
    void loadMore(String workId, String workType, String tid);
    void giveLike(String id, int position);
}
