/*
 * Holds five string values for one voucher, each with a getter and setter, and toString prints
 * them all.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

public class VoucherEntity implements Serializable
{

    /**
     * Amounts such as totalFee are kept as text, so callers that compute with them must parse them
     * and handle null or non-numeric values themselves.
     */
    private String totalFee;
    private String giveGold;
    private String useCondition;
    private String cashNum;
    private String userfulLife;

    public String getTotalFee()
    {
        return totalFee;
    }

    public void setTotalFee(String totalFee)
    {
        this.totalFee = totalFee;
    }

    public String getGiveGold()
    {
        return giveGold;
    }

    public void setGiveGold(String giveGold)
    {
        this.giveGold = giveGold;
    }

    public String getUseCondition()
    {
        return useCondition;
    }

    public void setUseCondition(String useCondition)
    {
        this.useCondition = useCondition;
    }

    public String getCashNum()
    {
        return cashNum;
    }

    public void setCashNum(String cashNum)
    {
        this.cashNum = cashNum;
    }

    public String getUserfulLife()
    {
        return userfulLife;
    }

    public void setUserfulLife(String userfulLife)
    {
        this.userfulLife = userfulLife;
    }

    @Override
    public String toString()
    {
        // Each value is wrapped in quotes, so a null field shows as 'null' while an empty one
        // shows as ''.
        return "VoucherEntity{" +
                "totalFee='" + totalFee + '\'' +
                ", giveGold='" + giveGold + '\'' +
                ", useCondition='" + useCondition + '\'' +
                ", cashNum='" + cashNum + '\'' +
                ", userfulLife='" + userfulLife + '\'' +
                '}';
    }
}
