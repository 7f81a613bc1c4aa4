/*
 * Carries one reward-history record with all eight fields as strings. Only gold, name, optDate,
 * cName and pType are exposed through getters, keeping the odd getter casing of the field names.
 */
package com.dorvatra.factory.entity;

public class RewardHistoryData {

    private String wId;
    private String pType;
    private String uid;
    private String gold;
    private String optDate;
    private String type;
    private String cName;
    private String name;

    public String getGold() {
        return gold;
    }

    public String getName() {
        return name;
    }

    public String getOptDate() {
        return optDate;
    }

    public String getcName() {
        return cName;
    }

    public String getpType() {
        return pType;
    }
}
