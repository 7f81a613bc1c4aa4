/*
 * View callbacks: setData takes BookCaseListData, loading and networkError take nothing,
 * intentDetails takes an int id, intentLogin takes nothing.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.BookCaseListData;

public interface IFctioncaseFragment {
    void setData(BookCaseListData dataList);
    void loading();
    void networkError();
    void intentDetails(int fId);
    void intentLogin();
}
