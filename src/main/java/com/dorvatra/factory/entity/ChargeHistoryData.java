/*
 * Holds one recharge record as four Strings with getters only.
 */
package com.dorvatra.factory.entity;

public class ChargeHistoryData

{
    /*
     *  "totalFee": "50.00",
           "gold": "500.00",
           "optDate": "2019-01-11",
           "flag": "支付成功"
     * */

    private String totalFee;        //总价
    /**
     * Amounts stay text, as in "500.00", so sums need parsing, e.g. new BigDecimal("50.00"),
     * before any arithmetic.
     */
    private String gold;            //币值
    private String optDate;         //操作时间
    private String flag;            //支付状态

    public String getGold() {
        return gold;
    }

    public String getFlag() {
        return flag;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getOptDate() {
        return optDate;
    }
}
