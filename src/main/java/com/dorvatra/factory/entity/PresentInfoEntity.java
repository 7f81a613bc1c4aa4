/*
 * Describes one gift the user can send. The id, name, image and unit price come from the server
 * and also have setters, while quantity and selection are picking state kept on the device.
 * Because the price is text, a total needs parsing first: e.g. gold "10" with num 3 costs 30 gold.
 */
package com.dorvatra.factory.entity;

/**
 * 礼物（api/user/reward/getPresents 的 presentInfo）
 */
public class PresentInfoEntity {
    private String id;
    private String presentName;
    private String img;
    private String gold;            //单价（金币）
    private int num;                //选择的数量，本地使用
    private boolean select;         //是否选中，本地使用

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
