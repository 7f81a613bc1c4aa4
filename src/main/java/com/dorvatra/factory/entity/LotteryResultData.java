/*
 * Pairs an int lognum with a list of LotteryResultDataEntity, both with plain accessors; when
 * unset, lognum reads 0 and lists is null. toString prints the list through its own toString,
 * which shows each entry's toString, and a null list shows as null.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class LotteryResultData {
    private int lognum;

    private List<LotteryResultDataEntity> lists;

    public int getLognum() {
        return lognum;
    }

    public void setLognum(int lognum) {
        this.lognum = lognum;
    }

    public List<LotteryResultDataEntity> getLists() {
        return lists;
    }

    public void setLists(List<LotteryResultDataEntity> lists) {
        this.lists = lists;
    }

    @Override
    public String toString() {
        return "LotteryResultData{" +
                "lognum=" + lognum +
                ", lists=" + lists +
                '}';
    }
}
