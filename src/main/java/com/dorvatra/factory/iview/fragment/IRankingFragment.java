package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.RankingWorkData;

import java.util.List;

/**
 * setWorkData receives an int named former along with the ranking list.
 */
public interface IRankingFragment {
    void setWorkData(List<RankingWorkData> rankingWorkDatas,int former);
    void showMsg(String msg);
}
