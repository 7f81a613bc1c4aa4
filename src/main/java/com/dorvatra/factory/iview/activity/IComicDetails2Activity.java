/*
 * Callbacks a detail-screen presenter uses to show work content, the user's gold, payment info and
 * gift lists, and to confirm collect, like, score and reward actions. The method set is identical
 * to IComicDetailsActivity, so a change to one usually needs the same change in the other.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoEntity;
import com.dorvatra.factory.entity.PresentRecordEntity;
import com.dorvatra.factory.entity.WorkDetailData;

import java.util.List;

/**
 * 漫画详情
 */
public interface IComicDetails2Activity {
    void netError();

    void showMsg(String msg);

    void collectSuccess();

    void likeSuccess(int positon);

    void scoringSuccess(String score);

    void rewardSuccess(String gold);

    void setViewContent(WorkDetailData data);

    void setUserGold(String userGold);

    void setPayInfo(PayInfoResultData resultData);

    void setPresentInfoEntity(List<PresentInfoEntity> data);

    void setPresentRecordEntity(List<PresentRecordEntity> data);
}
