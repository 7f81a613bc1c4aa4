package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.HeatCommentData;

import java.util.List;

/**
 * 热门评论
 */
public interface IHeatCommentActivity {
    void showMsg(String msg);

    void likeSuccess(int position);

    /**
     * isLast comes with each batch; 1 marks the last page.
     */
    void setCommentData(List<HeatCommentData> data, int isLast);
}
