/*
 * Groups two int amounts, uGold and award, with a list of PayInfoItemData and has no setters.
 * toString prints the list through each item's own toString.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class PayInfoData {
    private int uGold;
    private int award;
    private List<PayInfoItemData> payInfo;

    public int getuGold() {
        return uGold;
    }

    public int getAward() {
        return award;
    }

    public List<PayInfoItemData> getPayInfo() {
        return payInfo;
    }

    @Override
    public String toString() {
        return "PayInfoData{" +
                "uGold=" + uGold +
                ", award=" + award +
                ", payInfo=" + payInfo +
                '}';
    }
}
