/*
 * Holds one non-cash prize record as two read-only strings: when it was given and what it was.
 */
package com.dorvatra.factory.entity;

/**
 * 其他奖品记录（api/user/reward/getUserRewardGoods，type 2）
 */
public class AwardOtherEntity {
    private String createTime;      //时间戳（秒）
    private String goodsName;       //奖品名称

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
