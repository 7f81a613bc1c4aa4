/*
 * Holds one record entry in seven String fields exposed only by getters, plus an isDelete flag,
 * which is the only field that can be set. isDelete starts false and changes only through
 * setDelete, so a caller can mark items on its own without touching the other fields.
 */
package com.dorvatra.factory.entity;

public class ReadRecordData {

    private String hid;
    private String optDate;
    private String name;
    private String id;
    private String isUpdate;
    private String cover;
    private String history;
    private boolean isDelete;

    public String getId() {
        return id;
    }

    public String getHid() {
        return hid;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getOptDate() {
        return optDate;
    }

    public String getHistory() {
        return history;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

}
