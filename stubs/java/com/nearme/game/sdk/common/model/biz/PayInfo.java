/*
 * Stand-in for the app-store billing SDK (com.nearme.game.sdk), written from this app's callers
 * (RechargeActivity). It never pays: every payment request is answered as unpaid.
 */
package com.nearme.game.sdk.common.model.biz;

/** One payment request: the server's order number, its attach text and the amount (in fen). */
public class PayInfo {

    private final String order;
    private final String attach;
    private final int amount;
    private String productDesc;
    private String productName;
    private boolean useCachedChannel;
    private boolean showCpSmsChannel;
    private String callbackUrl;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setUseCachedChannel(boolean useCachedChannel) {
        this.useCachedChannel = useCachedChannel;
    }

    public void setShowCpSmsChannel(boolean showCpSmsChannel) {
        this.showCpSmsChannel = showCpSmsChannel;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
