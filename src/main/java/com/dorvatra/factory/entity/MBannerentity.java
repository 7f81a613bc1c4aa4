/*
 * Holds one banner entry in seventeen fields, each with a getter and setter that store and return
 * the value unchanged. It is Serializable, so whole objects can be written out and read back. id,
 * mHeat and mCoNum are long, mAuthorId is a boxed Integer, and the rest are Strings.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

public class MBannerentity implements Serializable {

    /**
     * id, mHeat and mCoNum are primitive longs that read as 0 until set, so an unset value cannot
     * be told apart from a real zero.
     */
    private long id;
    private long mHeat;
    private long mCoNum;
    /**
     * mAuthorId is an Integer rather than an int, so it can be null, and unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer mAuthorId;
    private String mUptime;
    private String mNotice;
    private String mName;
    private String mJieshao;
    private String mTxtAh;
    private String resType;
    private String mImgAh;
    private String mAuthor;
    private String mStatus;
    private String mFlat;
    private String mThumb;
    private String mThumbB;
    private String mFlatB;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getmTxtAh() {
        return mTxtAh;
    }

    public void setmTxtAh(String mTxtAh) {
        this.mTxtAh = mTxtAh;
    }

    public String getmImgAh() {
        return mImgAh;
    }

    public void setmImgAh(String mImgAh) {
        this.mImgAh = mImgAh;
    }

    public String getmAuthor() {
        return mAuthor;
    }

    public void setmAuthor(String mAuthor) {
        this.mAuthor = mAuthor;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public long getmHeat() {
        return mHeat;
    }

    public void setmHeat(long mHeat) {
        this.mHeat = mHeat;
    }

    public String getmThumb() {
        return mThumb;
    }

    public void setmThumb(String mThumb) {
        this.mThumb = mThumb;
    }

    public String getmThumbB() {
        return mThumbB;
    }

    public void setmThumbB(String mThumbB) {
        this.mThumbB = mThumbB;
    }

    public String getmFlat() {
        return mFlat;
    }

    public void setmFlat(String mFlat) {
        this.mFlat = mFlat;
    }

    public String getmFlatB() {
        return mFlatB;
    }

    public void setmFlatB(String mFlatB) {
        this.mFlatB = mFlatB;
    }

    public String getmJieshao() {
        return mJieshao;
    }

    public void setmJieshao(String mJieshao) {
        this.mJieshao = mJieshao;
    }

    public String getmNotice() {
        return mNotice;
    }

    public void setmNotice(String mNotice) {
        this.mNotice = mNotice;
    }

    /**
     * Returns the time exactly as stored text; any parsing or formatting is left to the caller.
     */
    public String getmUptime() {
        return mUptime;
    }

    public void setmUptime(String mUptime) {
        this.mUptime = mUptime;
    }

    public long getmCoNum() {
        return mCoNum;
    }

    public void setmCoNum(long mCoNum) {
        this.mCoNum = mCoNum;
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public Integer getmAuthorId() {
        return mAuthorId;
    }

    public void setmAuthorId(Integer mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
