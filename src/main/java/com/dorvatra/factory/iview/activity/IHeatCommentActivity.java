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
     * The page number comes with each batch, so the view knows which page it holds.
     */
    void setCommentData(List<HeatCommentData> data, int page);
}
