/*
 * Holds one gift record as seven String fields, each with a plain getter and setter that do no
 * checks. Any field may be null or hold any text, so addGold, createTime and giftTime stay
 * unparsed strings, and a caller needing a number or a time must convert them itself. toString
 * prints every field under the label FiveGift, not the class name.
 */
package com.dorvatra.factory.entity;

public class FiveGiftDataEntity {
    private String addGold;
    private String createTime;
    private String giftState;
    private String giftTime;
    private String giftType;
    private String id;
    private String uid;

    public String getAddGold() {
        return addGold;
    }

    public void setAddGold(String addGold) {
        this.addGold = addGold;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGiftTime() {
        return giftTime;
    }

    public void setGiftTime(String giftTime) {
        this.giftTime = giftTime;
    }

    public String getGiftState() {
        return giftState;
    }

    public void setGiftState(String giftState) {
        this.giftState = giftState;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and log output cannot
     * tell it apart from the text "null".
     */
    @Override
    public String toString() {
        return "FiveGift{" +
                "addGold='" + addGold + '\'' +
                ", createTime='" + createTime + '\'' +
                ", giftState='" + giftState + '\'' +
                ", giftTime='" + giftTime + '\'' +
                ", giftType='" + giftType + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
