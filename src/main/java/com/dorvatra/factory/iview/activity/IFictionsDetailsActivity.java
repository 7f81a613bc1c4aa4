/*
 * View callbacks a presenter uses on a work detail screen to show content, gold, pay info and
 * present lists, and to confirm collect, like, score and reward. It also uses intentRead to open a
 * given chapter. The methods are the same as in IFictionsDetails2Activity, and intentRead is the
 * one method the comic detail contracts lack.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ChapterData;
import com.dorvatra.factory.entity.PayInfoResultData;
import com.dorvatra.factory.entity.PresentInfoEntity;
import com.dorvatra.factory.entity.PresentRecordEntity;
import com.dorvatra.factory.entity.WorkDetailData;

import java.util.List;

/**
 * 小说详情
 */
public interface IFictionsDetailsActivity {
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
