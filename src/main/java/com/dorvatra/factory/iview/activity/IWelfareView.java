/*
 * Receives a FiveGiftDataEntity list and one GiftThreeDataEntity to display, plus text messages
 * and network-error notices.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.FiveGiftDataEntity;
import com.dorvatra.factory.entity.GiftThreeDataEntity;

import java.util.List;

public interface IWelfareView {

    void showMsg(String msg);
    void netError();
    void setFiveGiftContent(List<FiveGiftDataEntity> fiveGifts);
    void setGiftThreeContent(GiftThreeDataEntity giftThree);

}
