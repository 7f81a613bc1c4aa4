/*
 * Same callback set as the caricature award view, typed for AwardFictionEntity lists, with getType
 * supplying a string the caller can read.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.AwardFictionEntity;

import java.util.List;

public interface IAwardFicitionFragment {
    void setData(List<AwardFictionEntity> datas);
    void refreshError();
    void setRefresh(List<AwardFictionEntity> datas);
    void setLoad(List<AwardFictionEntity> datas);
    void loadError();
    void isLast();
    String getType();
}
