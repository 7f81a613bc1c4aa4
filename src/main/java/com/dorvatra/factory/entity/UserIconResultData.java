/*
 * Adds a single UserIconData payload to BaseResultData, readable through getData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class UserIconResultData extends BaseResultData {

    private UserIconData data;

    public UserIconData getData() {
        return data;
    }
}
