/*
 * Describes one work as nineteen string fields, each with a getter, and a toString that prints all
 * of them. There are no setters, so nothing in this class assigns a field. WorkData lists these
 * objects, and WorkDetailData holds one.
 */
package com.dorvatra.factory.entity;

public class WorkItemData
{
    private String author;
    private String category;
    private String collection;
    private String cover;
    /**
     * Counters such as heat, score and totalScore are strings, so comparing or summing them needs
     * parsing, and a null value must be checked first.
     */
    private String heat;
    private String history;
    private String hid;
    private String id ;
    /**
     * Flags such as isEnd, isFree and isCollect are strings too, so testing them means comparing
     * strings, and a null flag equals no string value.
     */
    private String isEnd;
    private String isFree;
    private String isCollect;
    private String isReward;
    private String isScore;
    private String name;
    private String reward;
    private String score;
    private String summary;
    private String tags;
    private String totalScore;

    public String getAuthor()
    {
        return author;
    }

    public String getCategory()
    {
        return category;
    }

    public String getCollection()
    {
        return collection;
    }

    public String getCover()
    {
        return cover;
    }

    public String getHeat()
    {
        return heat;
    }

    public String getHistory()
    {
        return history;
    }

    public String getHid()
    {
        return hid;
    }

    public String getId()
    {
        return id;
    }

    public String getIsEnd()
    {
        return isEnd;
    }

    public String getIsFree()
    {
        return isFree;
    }

    public String getIsCollect()
    {
        return isCollect;
    }

    public String getIsReward()
    {
        return isReward;
    }

    public String getIsScore()
    {
        return isScore;
    }

    public String getName()
    {
        return name;
    }

    public String getReward()
    {
        return reward;
    }

    public String getScore()
    {
        return score;
    }

    public String getSummary()
    {
        return summary;
    }

    public String getTags()
    {
        return tags;
    }

    public String getTotalScore()
    {
        return totalScore;
    }

    @Override
    public String toString()
    {
        // Each value is wrapped in single quotes, so a null field prints as 'null', which looks
        // the same as a field holding the text null.
        return "WorkItemData{" +
                "author='" + author + '\'' +
                ", category='" + category + '\'' +
                ", collection='" + collection + '\'' +
                ", cover='" + cover + '\'' +
                ", heat='" + heat + '\'' +
                ", history='" + history + '\'' +
                ", hid='" + hid + '\'' +
                ", id='" + id + '\'' +
                ", isEnd='" + isEnd + '\'' +
                ", isFree='" + isFree + '\'' +
                ", isCollect='" + isCollect + '\'' +
                ", isReward='" + isReward + '\'' +
                ", isScore='" + isScore + '\'' +
                ", name='" + name + '\'' +
                ", reward='" + reward + '\'' +
                ", score='" + score + '\'' +
                ", summary='" + summary + '\'' +
                ", tags='" + tags + '\'' +
                ", totalScore='" + totalScore + '\'' +
                '}';
    }
}
