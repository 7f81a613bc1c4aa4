/*
 * Holds eighteen String fields for one entry, but only seven have getters and none has a setter,
 * so the class itself never writes any field. The eleven fields from resType to fiTags have no
 * accessor. Values such as fiHeat and fiNum stay as unparsed text.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

public class Indexentity implements Serializable {

    private String fiType;
    private String fiHeat;
    private String fiName;
    private String fiAuthor;
    private String fiCover;
    private String fiJieshao;
    private String id;
    private String resType;
    private String fiStatus;
    private String fiCreate;
    private String fiUpdate;
    private String fiFlat;
    private String fiEnd;
    private String fiSource;
    private String fiCoNum;
    private String fiNum;
    private String fiReward;
    private String fiTags;

    public String getFiType() {
        return fiType;
    }

    public String getFiHeat() {
        return fiHeat;
    }

    public String getFiName() {
        return fiName;
    }

    public String getFiAuthor() {
        return fiAuthor;
    }

    public String getFiCover() {
        return fiCover;
    }

    public String getFiJieshao() {
        return fiJieshao;
    }

    public String getId() {
        return id;
    }

}
