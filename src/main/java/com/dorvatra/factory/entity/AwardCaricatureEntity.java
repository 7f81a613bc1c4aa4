/*
 * Holds one comic entry for the award screen as eighteen String fields. Each field has a plain
 * getter and setter that store and return the reference without checks. It implements
 * Serializable, which works because every field is a String. toString prints all fields for
 * logging, and the same field set appears in CaricatureData, which exposes only some of them.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * @类 名：AwardCaricatureEntity
 * @描 述：奖励界面漫画数据的Entity
 *
*/
public class AwardCaricatureEntity implements Serializable {
    /**
     * Every value, including id and resType, is kept as text, so comparisons or arithmetic on them
     * need explicit parsing.
     */
    private String mAuthor;
    private String mTags;
    private String mJieshao;
    private String mImgAh;
    private String resType;
    private String mUptime;
    private String mStatus;
    private String mFlat;
    private String banner;
    private String mCoNum;
    private String mFlatB;
    private String mTxtAh;
    private String mNotice;
    private String mThumbB;
    private String mThumb;
    /**
     * id is a String, so equality must use equals: "7".equals(getId()) is true, while a comparison
     * with == may be false for equal text.
     */
    private String id;
    private String mName;
    private String mHeat;

    /**
     * Getter names keep the field's m prefix, as in getmAuthor, rather than dropping it.
     */
    public String getmAuthor() {
        return mAuthor;
    }

    /**
     * Setters accept null and empty strings alike; nothing here guards against either.
     */
    public void setmAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public String getmTags() {
        return mTags;
    }

    public void setmTags(String mTags) {
        this.mTags = mTags;
    }

    public String getmJieshao() {
        return mJieshao;
    }

    public void setmJieshao(String mJieshao) {
        this.mJieshao = mJieshao;
    }

    public String getmImgAh() {
        return mImgAh;
    }

    public void setmImgAh(String mImgAh) {
        this.mImgAh = mImgAh;
    }

    /**
     * resType also exists in AwardFictionEntity, making it the one field name both award entity
     * kinds share.
     */
    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getmUptime() {
        return mUptime;
    }

    public void setmUptime(String mUptime) {
        this.mUptime = mUptime;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getmFlat() {
        return mFlat;
    }

    public void setmFlat(String mFlat) {
        this.mFlat = mFlat;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getmCoNum() {
        return mCoNum;
    }

    public void setmCoNum(String mCoNum) {
        this.mCoNum = mCoNum;
    }

    public String getmFlatB() {
        return mFlatB;
    }

    public void setmFlatB(String mFlatB) {
        this.mFlatB = mFlatB;
    }

    public String getmTxtAh() {
        return mTxtAh;
    }

    public void setmTxtAh(String mTxtAh) {
        this.mTxtAh = mTxtAh;
    }

    public String getmNotice() {
        return mNotice;
    }

    public void setmNotice(String mNotice) {
        this.mNotice = mNotice;
    }

    public String getmThumbB() {
        return mThumbB;
    }

    public void setmThumbB(String mThumbB) {
        this.mThumbB = mThumbB;
    }

    public String getmThumb() {
        return mThumb;
    }

    public void setmThumb(String mThumb) {
        this.mThumb = mThumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmHeat() {
        return mHeat;
    }

    public void setmHeat(String mHeat) {
        this.mHeat = mHeat;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the literal text "null". With id "7" and everything else null, the
        // output reads AwardCaricatureEntity{mAuthor='null', ..., id='7', mName='null',
        // mHeat='null'}.
        return "AwardCaricatureEntity{" +
                "mAuthor='" + mAuthor + '\'' +
                ", mTags='" + mTags + '\'' +
                ", mJieshao='" + mJieshao + '\'' +
                ", mImgAh='" + mImgAh + '\'' +
                ", resType='" + resType + '\'' +
                ", mUptime='" + mUptime + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mFlat='" + mFlat + '\'' +
                ", banner='" + banner + '\'' +
                ", mCoNum='" + mCoNum + '\'' +
                ", mFlatB='" + mFlatB + '\'' +
                ", mTxtAh='" + mTxtAh + '\'' +
                ", mNotice='" + mNotice + '\'' +
                ", mThumbB='" + mThumbB + '\'' +
                ", mThumb='" + mThumb + '\'' +
                ", id='" + id + '\'' +
                ", mName='" + mName + '\'' +
                ", mHeat='" + mHeat + '\'' +
                '}';
    }
}
