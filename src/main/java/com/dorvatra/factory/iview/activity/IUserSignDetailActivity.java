/*
 * View callbacks for a sign-in detail screen: a month label, per-day entries, one three-day
 * entity, whether today is signed, and a date passed as a long.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ThreeDayMapEntity;
import com.dorvatra.factory.entity.UserSignDetailsDataEntity;

import java.util.List;

public interface IUserSignDetailActivity {
    void setMonth(String month);

    void setThreeDayMapEntity(ThreeDayMapEntity threeDayMap);

    void setUserSignDetailsDataEntity(List<UserSignDetailsDataEntity> entities);

    void netError();

    void showMsg(String msg);

    void setTodayIfLogin(boolean todayIfLogin);

    void setDate(long date);
}
