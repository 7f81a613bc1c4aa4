/*
 * Holds one cash coupon as eight String fields and two int fields, cashNum and useCondition, each
 * with a plain getter and setter. It is Serializable because every field type is. The sample in
 * CashCouponsResultData sends all values as quoted text, so the int fields hold real numbers only
 * if "1" is converted to 1 when the object is filled.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

/**
 * @描 述：现金券实体类
 *
 */
public class CashCouponsEntity implements Serializable {
    /**
     * cashCouponState is text; the sample holds the values "0", "1" and "3".
     */
    private String cashCouponState;
    /**
     * cashNum and useCondition default to 0 when never set, so an absent value reads the same as
     * an explicit 0.
     */
    private int cashNum;
    private String createTime;
    private String uid;
    private int useCondition;
    /**
     * In the sample, each *Str field holds the same digits as its partner; for example, useEndTime
     * and useEndTimeStr are both 1554940799.
     */
    private String useEndTime;
    private String useEndTimeStr;
    private String useStartTime;
    private String useStartTimeStr;
    private String userCashCouponId;

    public String getCashCouponState() {
        return cashCouponState;
    }

    public void setCashCouponState(String cashCouponState) {
        this.cashCouponState = cashCouponState;
    }

    public int getCashNum() {
        return cashNum;
    }

    public void setCashNum(int cashNum) {
        this.cashNum = cashNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getUseEndTimeStr() {
        return useEndTimeStr;
    }

    public void setUseEndTimeStr(String useEndTimeStr) {
        this.useEndTimeStr = useEndTimeStr;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseStartTimeStr() {
        return useStartTimeStr;
    }

    public void setUseStartTimeStr(String useStartTimeStr) {
        this.useStartTimeStr = useStartTimeStr;
    }

    public String getUserCashCouponId() {
        return userCashCouponId;
    }

    public void setUserCashCouponId(String userCashCouponId) {
        this.userCashCouponId = userCashCouponId;
    }

    @Override
    public String toString() {
        // The int fields are quoted like the strings, so cashNum 1 prints as cashNum='1' and the
        // output cannot show which fields are numeric.
        return "CashCouponsEntity{" +
                "cashCouponState='" + cashCouponState + '\'' +
                ", cashNum='" + cashNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", uid='" + uid + '\'' +
                ", useCondition='" + useCondition + '\'' +
                ", useEndTime='" + useEndTime + '\'' +
                ", useEndTimeStr='" + useEndTimeStr + '\'' +
                ", useStartTime='" + useStartTime + '\'' +
                ", useStartTimeStr='" + useStartTimeStr + '\'' +
                ", userCashCouponId='" + userCashCouponId + '\'' +
                '}';
    }
}
