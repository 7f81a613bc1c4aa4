/*
 * Stand-in for the app-store billing SDK (com.nearme.game.sdk), written from this app's callers
 * (RechargeActivity). It never pays: every payment request is answered as unpaid.
 */
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {

    /** Result code of an unpaid request (not 1004, which the app reports as a cancel). */
    private static final int CODE_NOT_PAID = -1;

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    /** No payment channel exists here, so the request always ends unpaid through onFailure. */
    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        callback.onFailure("未支付：应用商店支付不可用", CODE_NOT_PAID);
    }
}
