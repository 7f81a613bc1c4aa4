/*
 * Holds the details of one pay order: callbackUrl, productName, productDesc, order, an int amount
 * and attach text. It also has two boolean fields, setShowCpSmsChannel and setUseCachedChannel,
 * which are plain fields rather than methods. They have no accessor and appear only in toString.
 */
package com.dorvatra.factory.entity;

public class PayItemData {

    private String callbackUrl;
    private String productName;
    private String productDesc;
    private String order;
    private int amount;
    private String attach;
    private boolean setShowCpSmsChannel;
    private boolean setUseCachedChannel;

    public int getAmount() {
        return amount;
    }

    public String getAttach() {
        return attach;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public String toString() {
        return "PayItemData{" +
                "amount=" + amount +
                ", attach='" + attach + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", order='" + order + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", productName='" + productName + '\'' +
                ", setShowCpSmsChannel=" + setShowCpSmsChannel +
                ", setUseCachedChannel=" + setUseCachedChannel +
                '}';
    }
}
