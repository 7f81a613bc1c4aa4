/*
 * Holds one gift-sending record as read-only data: the giver's name, the gift's name and how many
 * were sent.
 */
package com.dorvatra.factory.entity;

/**
 * 送礼记录（api/user/reward/getPresentRecord）：谁送了几个什么礼物
 */
public class PresentRecordEntity {
    private String uName;
    private String presentName;
    private int num;

    public String getuName() {
        return uName;
    }

    public String getPresentName() {
        return presentName;
    }

    public int getNum() {
        return num;
    }
}
