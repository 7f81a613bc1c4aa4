/*
 * Holds six String fields for one entry, each with a getter and none with a setter. reward,
 * history and paySet stay as unparsed text, so any numeric use needs parsing by the caller.
 */
package com.dorvatra.factory.entity;

public class PayWorkData {

    private String id;
    private String name;
    private String reward;
    private String cover;
    private String history;
    private String paySet;

    public String getCover() {
        return cover;
    }

    public String getReward() {
        return reward;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getHistory() {
        return history;
    }

    public String getPaySet() {
        return paySet;
    }
}
