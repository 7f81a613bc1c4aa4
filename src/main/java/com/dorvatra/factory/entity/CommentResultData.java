/*
 * Wraps a page of CommentData under data with an int isLast flag, which reads 0 whenever the value
 * is never set.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class CommentResultData extends BaseResultData {

    private List<CommentData> data;
    private int isLast;

    public List<CommentData> getData() {
        return data;
    }

    public int getIsLast() {
        return isLast;
    }
}
