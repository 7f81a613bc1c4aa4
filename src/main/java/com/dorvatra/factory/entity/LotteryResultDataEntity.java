package com.dorvatra.factory.entity;

/**
 * 抽奖奖品（LotteryResultData.lists 的元素），LotteryView 显示名称和图片，LotteryDialog 显示抽中的那个
 */
public class LotteryResultDataEntity {
    private String id;              //抽中时作为 insertRewardLogs 的 type 发送
    private String type;            //奖品类别，"none" 为谢谢参与
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
