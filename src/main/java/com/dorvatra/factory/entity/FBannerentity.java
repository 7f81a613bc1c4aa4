package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * @类 名：FBannerentity
 * @描 述：小说顶部banner数据实体类
 *
 */
public class FBannerentity implements Serializable {
  /*  "id": "31",
            "fiName": "凡人修仙之仙界篇",
            "fiCover": "",
            "fiJieshao": "仙人指路，凡人修仙",
            "fiEnd": "0",
            "fiCreate": "1529554790",
            "fiUpdate": "1529554790",
            "fiFlat": "",
            "fiReward": "",
            "fiStatus": "连载中",
            "fiHeat": "10",
            "fiNum": "0",
            "fiTags": "仙侠",
            "fiCoNum": "0",
            "fiType": "0",
            "resType": "1",
            "fiSource": ""*/
    private String id;
    /**
     * Only id and fiFlat have getters, so the other fields cannot be read from outside. fiAuthor
     * is not in the sample and may be null.
     */
    private String fiName;
    private String fiAuthor;
    private String fiCover;
    private String fiJieshao;
    private String fiEnd;
    private String fiCreate;
    private String fiUpdate;
    private String fiFlat;
    private String fiReward;
    /**
     * In the sample, fiStatus is text ("连载中"), while AwardFictionEntity's sample holds digits.
     */
    private String fiStatus;
    private String fiHeat;
    private String fiNum;  //累计书币
    private String fiTags;
    private String fiCoNum;
    private String fiType;
    private String resType;
    private String fiSource;

    public String getId() {
        return id;
    }

    public String getFiFlat() {
        return fiFlat;
    }
}
