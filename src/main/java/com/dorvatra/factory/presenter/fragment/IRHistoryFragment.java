/*
 * Declares view callbacks for a paged RewardHistoryResultData list: first load, refresh, load-more
 * results, their errors, the end of the list, and the type query.
 */
package com.dorvatra.factory.presenter.fragment;

import com.dorvatra.factory.entity.RewardHistoryResultData;

public interface IRHistoryFragment {
    void setData(RewardHistoryResultData resultData);
    void setRefresh(RewardHistoryResultData data);
    void setLoad(RewardHistoryResultData data);
    void refreshError();
    void loadError();
    void isLast();
    String getType();
}
