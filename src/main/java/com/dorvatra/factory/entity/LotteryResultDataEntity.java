package com.dorvatra.factory.entity;

/**
 * 抽奖奖品（LotteryResultData.lists 的元素），LotteryView 显示名称和图片
 */
public class LotteryResultDataEntity {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
