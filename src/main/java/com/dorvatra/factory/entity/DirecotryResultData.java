/*
 * Wraps a chapter list and a history String; unlike DirecotryData, this class exposes history
 * through a getter.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

import java.util.List;

public class DirecotryResultData extends BaseResultData {

    /**
     * history : 深度历史
     * chapters : [{"price":1,"isFree":0,"name":"第十一章 我的天赋居然这么厉害","isPay":1,"id":17,"order":1},{"price":1,"isFree":0,"name":"第十三章 这是什么武技？（加更8000求月票","isPay":0,"id":19,"order":3},{"price":1,"isFree":0,"name":"第十二章 这是什么武技？（加更4000求月票","isPay":0,"id":18,"order":2}]
     */

    private String history;
    private List<DirecotryData> chapters;

    public String getHistory() {
        return history;
    }

    /**
     * Chapters are returned in the order received; the sample holds orders 1, 3, 2, and nothing
     * here sorts them.
     */
    public List<DirecotryData> getChapters() {
        return chapters;
    }
}
