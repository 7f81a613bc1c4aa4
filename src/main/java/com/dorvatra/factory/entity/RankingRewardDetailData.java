/*
 * Holds a cover string and a long totalGold, both with plain accessors; totalGold reads 0 until
 * set.
 */
package com.dorvatra.factory.entity;

public class RankingRewardDetailData {
    private String cover;
    private long totalGold;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public long getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(long totalGold) {
        this.totalGold = totalGold;
    }
}
