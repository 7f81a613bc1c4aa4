/*
 * Immutable entry for the discover page: a title and a drawable resource id, both set once in the
 * constructor.
 */
package com.dorvatra.factory.entity;

/**
 * 发现页入口：标题和图标
 */
public class FindDataEntity {
    private String title;
    private int img;                //图片资源id

    public FindDataEntity(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
