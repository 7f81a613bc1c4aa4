/*
 * Holds one message entry in fifteen fields but offers getters for only nine and no setters, so
 * the class never changes its own state. id, tId, fromUser, toUser, toUserAvatar and pName have no
 * accessor. createAt is a long, while the other ids and counters are ints.
 */
package com.dorvatra.factory.entity;

public class MessageData {

    private int id;
    private int cId;
    private int tId;
    private int fromUser;
    private int toUser;
    private int pId;
    private String fromUserAvatar;
    private String fromUserName;
    private String toUserAvatar;
    private String toUserName;
    private String message;
    private String pName;
    private String cContent;
    private String type;
    private long createAt;


    public int getcId() {
        return cId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getFromUserName() {
        return fromUserName;
    }



    public String getMessage() {
        return message;
    }


    public int getpId() {
        return pId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getType() {
        return type;
    }

    public String getcContent() {
        return cContent;
    }
}
