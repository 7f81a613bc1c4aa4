/*
 * Holds one bookshelf entry. The server fields are read-only strings, and the delete flag is the
 * only field that can change, so entries can be marked while the user picks which ones to remove.
 */
package com.dorvatra.factory.entity;

/**
 * 书架作品（api/user/collection）
 */
public class BookCaseData {
    private String id;              //作品id（数字）
    private String name;
    private String cover;
    private String isUpdate;        //"1"有更新，"0"无
    private boolean delete;         //删除页的选中状态，本地使用

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public boolean isDelete() {
        return delete;
    }

    /**
     * Only changes the in-memory mark; neither the stored shelf nor any server data is touched
     * here.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
