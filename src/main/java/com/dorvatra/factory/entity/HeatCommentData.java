/*
 * Holds one comment entry in fifteen fields, of which only is_like and coPraise have setters.
 * Every other field keeps whatever its creator wrote into it, or the Java default of 0 or null.
 * tId and uId have no accessor at all.
 */
package com.dorvatra.factory.entity;

public class HeatCommentData {

    private String is_reply;
    private String is_like;
    private int id;
    private int tId;
    private int uId;
    private String grade;
    private long createAt;
    private String cover;
    private String uTouxiang;
    private String pName;
    private String uName;
    private String coContent;
    private int cNum;
    private int coPraise;
    private int pId;

    public String getCoContent() {
        return coContent;
    }


    public int getpId() {
        return pId;
    }

    public int getcNum() {
        return cNum;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public String getCover() {
        return cover;
    }

    public String getuTouxiang() {
        return uTouxiang;
    }

    public String getpName() {
        return pName;
    }

    public String getuName() {
        return uName;
    }

    public String getIs_like() {
        return is_like;
    }

    /**
     * Setting is_like leaves coPraise unchanged, so a caller changing the like state must update
     * the count itself through setCoPraise.
     */
    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public int getCoPraise() {
        return coPraise;
    }

    public void setCoPraise(int coPraise) {
        this.coPraise = coPraise;
    }

    public int getId() {
        return id;
    }

    public String getGrade() {
        return grade;
    }
}
