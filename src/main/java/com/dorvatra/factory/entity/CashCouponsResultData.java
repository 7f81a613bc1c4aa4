/*
 * Wraps the coupon list under data as CashCouponsEntity items, with a getter and setter that pass
 * the list reference through and a toString that embeds it. Unlike AwardFictionResultData and
 * similar wrappers, it extends BaseData rather than BaseResultData.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseData;

import java.util.List;

/**
 * @描 述：现金券结果数据
 *
 */
public class CashCouponsResultData extends BaseData {

    /**
     * data : [{"cashCouponState":"3","cashNum":"1","createTime":"1552522604","uid":"26","useCondition":"1","useEndTime":"1554940799","useEndTimeStr":"1554940799","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"10"},{"cashCouponState":"1","cashNum":"0","createTime":"1552621574","uid":"26","useCondition":"0","useEndTime":"1554940799","useEndTimeStr":"1554940799","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"14"},{"cashCouponState":"0","cashNum":"0","createTime":"1552622257","uid":"26","useCondition":"0","useEndTime":"1552492805","useEndTimeStr":"1552492805","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"17"},{"cashCouponState":"0","cashNum":"0","createTime":"1552622262","uid":"26","useCondition":"0","useEndTime":"1552492808","useEndTimeStr":"1552492808","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"18"},{"cashCouponState":"0","cashNum":"0","createTime":"1552622267","uid":"26","useCondition":"0","useEndTime":"1552492811","useEndTimeStr":"1552492811","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"19"},{"cashCouponState":"0","cashNum":"0","createTime":"1552622272","uid":"26","useCondition":"0","useEndTime":"1552495423","useEndTimeStr":"1552495423","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"20"},{"cashCouponState":"0","cashNum":"0","createTime":"1552622276","uid":"26","useCondition":"0","useEndTime":"1552495427","useEndTimeStr":"1552495427","useStartTime":"1552492800","useStartTimeStr":"1552492800","userCashCouponId":"21"}]
     */

    private List<CashCouponsEntity> data;

    /**
     * The sample lists seven coupons in rising userCashCouponId order (10, 14, then 17 to 21).
     * Nothing here sorts them, so the order is whatever the list holds.
     */
    public List<CashCouponsEntity> getData() {
        return data;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through getData.
     */
    public void setData(List<CashCouponsEntity> data) {
        this.data = data;
    }

    /**
     * Prints the list via List.toString, which calls each entity's toString, so a seven-item list
     * yields seven CashCouponsEntity{...} blocks.
     */
    @Override
    public String toString() {
        return "CashCouponsResultData{" +
                "data=" + data +
                '}';
    }
}
