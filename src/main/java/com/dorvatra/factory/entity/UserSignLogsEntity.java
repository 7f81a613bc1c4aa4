/*
 * Carries three integer counts with getters, setters and a toString that prints them, and as a
 * Serializable object it can pass whole through Java serialization.
 */
package com.dorvatra.factory.entity;

import java.io.Serializable;

public class UserSignLogsEntity implements Serializable
{

    /**
     * Primitive ints default to 0, so a count that was never set reads as 0 rather than null.
     */
    private int signed;
    private int sumGold;
    private int fullSigned;

    public int getSigned()
    {
        return signed;
    }

    public void setSigned(int signed)
    {
        this.signed = signed;
    }

    public int getSumGold()
    {
        return sumGold;
    }

    public void setSumGold(int sumGold)
    {
        this.sumGold = sumGold;
    }

    public int getFullSigned()
    {
        return fullSigned;
    }

    public void setFullSigned(int fullSigned)
    {
        this.fullSigned = fullSigned;
    }

    @Override
    public String toString()
    {
        return "UserSignLogsEntity{" +
                "signed=" + signed +
                ", sumGold=" + sumGold +
                ", fullSigned=" + fullSigned +
                '}';
    }
}
