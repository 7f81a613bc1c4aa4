/*
 * Paged HistoryResultData callbacks: setData, setRefresh and setLoad receive results;
 * refreshError, loadError and isLast take nothing; getType returns a string.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.HistoryResultData;

public interface IHistoryFragment {
    void setData(HistoryResultData resultData);
    void refreshError();
    void setRefresh(HistoryResultData resultData);
    void setLoad(HistoryResultData resultData);
    void loadError();
    void isLast();
    String getType();
}
