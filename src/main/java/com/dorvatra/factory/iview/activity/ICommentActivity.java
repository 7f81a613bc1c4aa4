/*
 * View callbacks for a comment list: pages of data with an isLast flag, likes and messages.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.CommentData;

import java.util.List;

public interface ICommentActivity {

    void showMsg(String msg);

    void likeSuccess(int position);

    void setCommentData(List<CommentData> data, int isLast);
}
