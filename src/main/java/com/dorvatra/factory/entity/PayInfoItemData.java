/*
 * Describes one pay option with five int amounts and a selection flag. Only isSelect can change,
 * through setSelect, so a caller can mark the chosen option without touching the amounts. giveNum
 * has no getter and shows up only in toString.
 */
package com.dorvatra.factory.entity;

public class PayInfoItemData {
    private int id;
    private int gold;
    private int giveGold;
    private int price;
    private int giveNum;
    private boolean isSelect;

    public int getGold() {
        return gold;
    }

    public int getGiveGold() {
        return giveGold;
    }

    public int getPrice() {
        return price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "PayInfoItemData{" +
                "gold=" + gold +
                ", giveGold=" + giveGold +
                ", price=" + price +
                ", giveNum=" + giveNum +
                ", isSelect=" + isSelect +
                ", id=" + id +
                '}';
    }
}
