/*
 * Holds one comic entry with the same eighteen String fields as AwardCaricatureEntity, but only
 * nine of them have getters and none have setters.
 */
package com.dorvatra.factory.entity;

public class CaricatureData
{
    /**
     * resType, mUptime, mThumbB, mNotice, mStatus, mImgAh, mCoNum, mFlatB and mTxtAh have no
     * accessor, so other code cannot read them through this class.
     */
    private String mAuthor;
    private String mTags;
    private String mJieshao;
    private String resType;
    private String mUptime;
    private String mFlat;
    private String banner;
    private String mThumb;
    private String mThumbB;
    private String mNotice;
    private String mStatus;
    private String id;
    private String mName;
    private String mHeat;
    private String mImgAh;
    private String mCoNum;
    private String mFlatB;
    private String mTxtAh;

    public String getId()
    {
        return id;
    }

    public String getmAuthor()
    {
        return mAuthor;
    }


    public String getmName()
    {
        return mName;
    }

    public String getmHeat()
    {
        return mHeat;
    }

    public String getmThumb() {
        return mThumb;
    }

    public String getmFlat() {
        return mFlat;
    }

    public String getmJieshao() {
        return mJieshao;
    }

    public String getmTags() {
        return mTags;
    }

    public String getBanner() {
        return banner;
    }
}
