/*
 * Holds one gift record in six fields, each with a plain getter and setter. giftState is an int
 * while the rest are Strings, so an unset giftState reads 0 rather than null. The class is
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape, and changing the fields stops older serialized copies from being read back.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

public class GiftThreeDataEntity implements Serializable {
    private String addGold;
    private String createTime;
    private int giftState;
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

    public int getGiftState() {
        return giftState;
    }

    public void setGiftState(int giftState) {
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
     * Quotes giftState the same way as the string fields even though it is an int, so a state of 0
     * prints as '0'.
     */
    @Override
    public String toString() {
        return "GiftThree{" +
                "addGold='" + addGold + '\'' +
                ", createTime='" + createTime + '\'' +
                ", giftState='" + giftState + '\'' +
                ", giftType='" + giftType + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
