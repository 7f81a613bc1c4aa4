/*
 * Holds one row of the tipping ranking: the tipper's name and avatar, a total kept as a double,
 * the rank number and a list of detail entries, all read-only.
 */
package com.dorvatra.factory.entity;

import java.util.List;

/**
 * 打赏排行
 */
public class RankingRewardData {
    private String uName;
    private String uAvatar;
    private double totalReward;     //打赏总额
    private int num;                //名次
    private List<RankingRewardDetailData> detail;

    public String getuName() {
        return uName;
    }

    public String getuAvatar() {
        return uAvatar;
    }

    public double getTotalReward() {
        return totalReward;
    }

    public int getNum() {
        return num;
    }

    public List<RankingRewardDetailData> getDetail() {
        return detail;
    }
}
