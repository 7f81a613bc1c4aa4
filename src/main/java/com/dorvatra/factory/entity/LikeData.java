/*
 * Holds one recommended work as three read-only strings: id, name and cover image address.
 */
package com.dorvatra.factory.entity;

/**
 * 猜你喜欢（api/work 的 like）
 */
public class LikeData {
    private String id;              //作品id
    private String name;
    private String cover;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
