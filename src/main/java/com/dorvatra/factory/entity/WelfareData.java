/*
 * Groups a list of FiveGiftDataEntity with one GiftThreeDataEntity and is carried as the data of
 * WelfareEntity.
 */
package com.dorvatra.factory.entity;

import java.util.List;

public class WelfareData
{

    /**
     * The field is named fiveGift while its accessors and toString use fiveGifts, so code that
     * reads fields by name sees fiveGift.
     */
    private List<FiveGiftDataEntity> fiveGift;
    private GiftThreeDataEntity giftThree;

    public List<FiveGiftDataEntity> getFiveGifts()
    {
        return fiveGift;
    }

    public void setFiveGifts(List<FiveGiftDataEntity> fiveGifts)
    {
        this.fiveGift = fiveGifts;
    }

    public GiftThreeDataEntity getGiftThree()
    {
        return giftThree;
    }

    public void setGiftThree(GiftThreeDataEntity giftThree)
    {
        this.giftThree = giftThree;
    }

    @Override
    public String toString()
    {
        return "WelfareData{" +
                "fiveGifts=" + fiveGift +
                ", giftThree=" + giftThree +
                '}';
    }
}
