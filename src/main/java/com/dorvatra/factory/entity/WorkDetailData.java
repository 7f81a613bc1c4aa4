/*
 * Gathers one WorkItemData with lists of RewardData, CommentData and LikeData. All four fields
 * have getters only, and with no toString, printing one gives the default Object form.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class WorkDetailData
{
    private WorkItemData work;

    private List<RewardData> reward;

    private List<CommentData> comments;

    private List<LikeData> like;

    public WorkItemData getWork()
    {
        return work;
    }

    public List<RewardData> getReward()
    {
        return reward;
    }

    public List<CommentData> getComments()
    {
        return comments;
    }

    public List<LikeData> getLike()
    {
        return like;
    }
}
