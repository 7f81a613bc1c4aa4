/*
 * Holds one reward entry's id, name, gold and avatar as strings; only gold and avatar have
 * getters.
 */
package com.dorvatra.factory.entity;

public class RewardData {

    private String id;
    private String uName;
    private String uGold;
    private String uAvatar;

    public String getuAvatar() {
        return uAvatar;
    }

    public String getuGold() {
        return uGold;
    }
}
