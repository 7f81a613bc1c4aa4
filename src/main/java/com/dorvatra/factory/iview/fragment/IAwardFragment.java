/*
 * Paged-list view callbacks for AwardOtherEntity: three methods receive lists, refreshError,
 * loadError and isLast carry no data, and getType answers a string query.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.AwardOtherEntity;

import java.util.List;

public interface IAwardFragment {
    void setData(List<AwardOtherEntity> awardOtherEntities);
    void refreshError();
    void setRefresh(List<AwardOtherEntity> awardOtherEntities);
    void setLoad(List<AwardOtherEntity> awardOtherEntities);
    void loadError();
    void isLast();
    String getType();
}
