/*
 * Callbacks for a work detail screen: content, the user's gold, pay info, gift lists, and the
 * results of collect, like, score and reward. It also has intentRead to open a chapter. The method
 * set matches IFictionsDetailsActivity, and it differs from the comic detail contracts only by
 * adding intentRead.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoEntity;
import com.dorvatra.factory.entity.PresentRecordEntity;
import com.dorvatra.factory.entity.WorkDetailData;

import java.util.List;

public interface IFictionsDetails2Activity {
    void netError();

    void showMsg(String msg);

    void collectSuccess();

    void likeSuccess(int positon);

    void scoringSuccess(String score);

    void rewardSuccess(String gold);

    void setViewContent(WorkDetailData data);

    void intentRead(ChapterData chapterData);

    void setUserGold(String userGold);

    void setPayInfo(PayInfoResultData resultData);

    void setPresentInfoEntity(List<PresentInfoEntity> data);

    void setPresentRecordEntity(List<PresentRecordEntity> data);
}
