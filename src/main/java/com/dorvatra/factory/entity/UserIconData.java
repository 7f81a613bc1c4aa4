/*
 * Holds a user's avatar string, which is readable only through getAvatar.
 */
package com.dorvatra.factory.entity;

public class UserIconData {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
