/*
 * Lets a multi-type list adapter pick a row layout: getItemType returns the int last set, or 0 if
 * none was set.
 */
package com.dorvatra.factory.entity.viewtype;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 评论列表的条目类型：0 评论，1 回复，由 CommentPresenter 设置
 */
public class CommentTypeEntity implements MultiItemEntity {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
