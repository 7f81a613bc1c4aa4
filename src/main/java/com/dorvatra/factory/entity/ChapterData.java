/*
 * Carries one chapter's text together with its pay state and the user's gold, kept as Serializable
 * so the whole object can travel in an Intent extra. The fields from the server only have getters.
 * The chapter order, work id and user id have setters, so they can be stamped onto the object
 * after it is built. Every flag and number is a String, so checks on them compare text, and any
 * arithmetic on gold or price needs parsing first.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * 小说章节（api/chapter 的 data），经 Intent 传递，需可序列化
 */
public class ChapterData implements Serializable {
    private String id;              //章节id
    private String name;
    private String content;
    private String isFree;          //"1"需付费
    private String paySet;          //"Y"自动购买
    private String gold;            //用户金币
    private String price;           //章节价格
    private String cid;             //章节序号，本地设置
    private String pid;             //作品id，本地设置
    private String uid;             //用户id，本地设置

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getPaySet() {
        return paySet;
    }

    public String getGold() {
        return gold;
    }

    public String getPrice() {
        return price;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
