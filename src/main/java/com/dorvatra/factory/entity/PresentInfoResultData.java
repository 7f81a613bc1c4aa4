/*
 * Pairs userGold, held as a String, with a list of PresentInfoEntity, both with plain accessors,
 * and setPresentInfo keeps the list reference it is given. Because the class is Serializable,
 * writing it out also serializes each list entry, which throws NotSerializableException if an
 * entry is not serializable.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;
import java.util.List;

public class PresentInfoResultData implements Serializable {
    private String userGold;
    private List<PresentInfoEntity> presentInfo;

    public String getUserGold() {
        return userGold;
    }

    public void setUserGold(String userGold) {
        this.userGold = userGold;
    }

    public List<PresentInfoEntity> getPresentInfo() {
        return presentInfo;
    }

    public void setPresentInfo(List<PresentInfoEntity> presentInfo) {
        this.presentInfo = presentInfo;
    }

    @Override
    public String toString() {
        return "PresentInfoResultData{" +
                "userGold='" + userGold + '\'' +
                ", presentInfo=" + presentInfo +
                '}';
    }
}
