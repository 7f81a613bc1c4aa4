/*
 * Holds one novel entry for the award screen as eighteen String fields with plain getters and
 * setters, plus a toString that prints them all. The field set matches that of FBannerentity.
 * Values that look numeric in the sample, such as fiNum or resType, are stored as text, and the
 * class converts nothing.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * Serializable works here because every field is a String, which is itself serializable.
 */
public class AwardFictionEntity implements Serializable {

    /**
     * fiType : 0
     * fiTags :
     * fiSource : sdf
     * resType : 1
     * fiUpdate : 1552275389
     * fiReward : 29-21，29-6，29-3，29-1
     * fiHeat : 老司机带你飞
     * fiFlat :
     * fiStatus : 1131
     * fiNum : 4589657
     * fiCreate : 1552275389
     * fiName : 11
     * fiAuthor :
     * fiEnd : 1
     * fiCover :
     * fiJieshao : 天注定事成之日
     * id : 1
     * fiCoNum : 5463
     */

    private String fiType;
    /**
     * In the sample above, fiTags, fiFlat, fiAuthor and fiCover are empty strings, so readers
     * should expect "" as well as null.
     */
    private String fiTags;
    private String fiSource;
    private String resType;
    private String fiUpdate;
    /**
     * The sample separates fiReward entries with a full-width comma (，), so splitting on an ASCII
     * ',' would return the whole string as one item.
     */
    private String fiReward;
    private String fiHeat;
    private String fiFlat;
    private String fiStatus;
    /**
     * fiNum arrives as text, so getting a number requires parsing, e.g. Long.parseLong("4589657"),
     * which throws NumberFormatException on an empty string.
     */
    private String fiNum;
    private String fiCreate;
    private String fiName;
    private String fiAuthor;
    private String fiEnd;
    private String fiCover;
    private String fiJieshao;
    /**
     * id and resType are Strings like the rest, so "1".equals(getResType()) is the comparison to
     * use, not a numeric test.
     */
    private String id;
    private String fiCoNum;

    public String getFiType() {
        return fiType;
    }

    /**
     * Setters store the given reference unchanged, including null.
     */
    public void setFiType(String fiType) {
        this.fiType = fiType;
    }

    public String getFiTags() {
        return fiTags;
    }

    public void setFiTags(String fiTags) {
        this.fiTags = fiTags;
    }

    public String getFiSource() {
        return fiSource;
    }

    public void setFiSource(String fiSource) {
        this.fiSource = fiSource;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getFiUpdate() {
        return fiUpdate;
    }

    public void setFiUpdate(String fiUpdate) {
        this.fiUpdate = fiUpdate;
    }

    public String getFiReward() {
        return fiReward;
    }

    public void setFiReward(String fiReward) {
        this.fiReward = fiReward;
    }

    public String getFiHeat() {
        return fiHeat;
    }

    public void setFiHeat(String fiHeat) {
        this.fiHeat = fiHeat;
    }

    public String getFiFlat() {
        return fiFlat;
    }

    public void setFiFlat(String fiFlat) {
        this.fiFlat = fiFlat;
    }

    public String getFiStatus() {
        return fiStatus;
    }

    public void setFiStatus(String fiStatus) {
        this.fiStatus = fiStatus;
    }

    public String getFiNum() {
        return fiNum;
    }

    public void setFiNum(String fiNum) {
        this.fiNum = fiNum;
    }

    public String getFiCreate() {
        return fiCreate;
    }

    public void setFiCreate(String fiCreate) {
        this.fiCreate = fiCreate;
    }

    public String getFiName() {
        return fiName;
    }

    public void setFiName(String fiName) {
        this.fiName = fiName;
    }

    public String getFiAuthor() {
        return fiAuthor;
    }

    public void setFiAuthor(String fiAuthor) {
        this.fiAuthor = fiAuthor;
    }

    public String getFiEnd() {
        return fiEnd;
    }

    public void setFiEnd(String fiEnd) {
        this.fiEnd = fiEnd;
    }

    public String getFiCover() {
        return fiCover;
    }

    public void setFiCover(String fiCover) {
        this.fiCover = fiCover;
    }

    public String getFiJieshao() {
        return fiJieshao;
    }

    public void setFiJieshao(String fiJieshao) {
        this.fiJieshao = fiJieshao;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFiCoNum() {
        return fiCoNum;
    }

    public void setFiCoNum(String fiCoNum) {
        this.fiCoNum = fiCoNum;
    }

    @Override
    public String toString() {
        // Every value is quoted, so null fields print as 'null'. The order follows the field
        // declarations, starting with fiType, not alphabetical order.
        return "AwardFictionEntity{" +
                "fiType='" + fiType + '\'' +
                ", fiTags='" + fiTags + '\'' +
                ", fiSource='" + fiSource + '\'' +
                ", resType='" + resType + '\'' +
                ", fiUpdate='" + fiUpdate + '\'' +
                ", fiReward='" + fiReward + '\'' +
                ", fiHeat='" + fiHeat + '\'' +
                ", fiFlat='" + fiFlat + '\'' +
                ", fiStatus='" + fiStatus + '\'' +
                ", fiNum='" + fiNum + '\'' +
                ", fiCreate='" + fiCreate + '\'' +
                ", fiName='" + fiName + '\'' +
                ", fiAuthor='" + fiAuthor + '\'' +
                ", fiEnd='" + fiEnd + '\'' +
                ", fiCover='" + fiCover + '\'' +
                ", fiJieshao='" + fiJieshao + '\'' +
                ", id='" + id + '\'' +
                ", fiCoNum='" + fiCoNum + '\'' +
                '}';
    }
}
