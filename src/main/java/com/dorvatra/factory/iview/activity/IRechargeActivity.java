/*
 * View callbacks for recharging: showing pay info with the user's name and icon, starting payment,
 * and supplying the chosen cash coupon id for the request.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PayResultData;

public interface IRechargeActivity {

    void setViewContent(PayInfoResultData resultData,String userName,String userIcon);

    void netError();

    void pay(PayResultData payResultData);

    void pays(String related);

    String getUserCashCouponId();
}
