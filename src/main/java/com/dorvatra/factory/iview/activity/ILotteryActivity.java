package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.LotteryResultDataEntity;

import java.util.List;

public interface ILotteryActivity {
    void netError();

    void setLotteryDatas(List<LotteryResultDataEntity> lotteryResultDataEntities);

    /**
     * count, the draws left, is delivered separately from the list itself.
     */
    void setCounts(int count);

    void showMsg(String msg);
}
