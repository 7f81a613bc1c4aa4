/*
 * Stand-in for the app-store billing SDK (com.nearme.game.sdk), written from this app's callers
 * (RechargeActivity). It never pays: every payment request is answered as unpaid.
 */
package com.nearme.game.sdk.callback;

import com.nearme.game.sdk.common.model.biz.PayInfo;

/** The outcome of GameCenterSDK.doSinglePay. */
public interface SinglePayCallback {

    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);

    void onCallCarrierPay(PayInfo payInfo, boolean bySelectSMSPay);
}
