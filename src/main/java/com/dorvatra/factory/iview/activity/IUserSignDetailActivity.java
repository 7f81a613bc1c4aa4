package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ThreeDayMapEntity;
import com.dorvatra.factory.entity.UserSignDetailsDataEntity;

import java.util.List;

public interface IUserSignDetailActivity {
    void setMonth(String month);

    void setThreeDayMapEntity(ThreeDayMapEntity entities);

    void setUserSignDetailsDataEntity(List<UserSignDetailsDataEntity> entities);

    void netError();

    void showMsg(String msg);

    /**
     * A callback despite its name: it receives the flag and returns nothing.
     */
    void getTodayIfLogin(boolean falg);

    /**
     * Takes a long, unlike setMonth, which takes a String.
     */
    void setDate(long date);
}
