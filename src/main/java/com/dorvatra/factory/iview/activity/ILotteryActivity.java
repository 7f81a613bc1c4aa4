package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.LotteryResultDataEntity;

import java.util.List;

public interface ILotteryActivity {
    void netError();

    void setLotteryDatas(List<LotteryResultDataEntity> lotteryResultDataEntities);

    /**
     * pageCount is an int and is delivered separately from the list itself.
     */
    void setCounts(int pageCount);

    void showMsg(String msg);
}
