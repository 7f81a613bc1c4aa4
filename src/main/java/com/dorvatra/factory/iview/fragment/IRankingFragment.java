package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.RankingWorkData;

import java.util.List;

/**
 * setWorkData receives isLast along with the ranking list; 1 marks the last page.
 */
public interface IRankingFragment {
    void setWorkData(List<RankingWorkData> rankingWorkDatas,int isLast);
    void showMsg(String msg);
}
