package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.SearchHistoryData;
import com.dorvatra.factory.entity.WorkItemData;

import java.util.List;

/**
 * 搜索
 */
public interface ISearchActivity {

    void netError();

    void setHistoryList(List<SearchHistoryData> data);

    /**
     * The search term comes back with the works; setMoreWork gets isLast instead, 1 for the last
     * page.
     */
    void setSearchList(List<WorkItemData> data,String keyWord);

    void setMoreWork(List<WorkItemData> data, int isLast);
}
