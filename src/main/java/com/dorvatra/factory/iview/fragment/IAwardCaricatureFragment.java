/*
 * View callbacks for a paged AwardCaricatureEntity list: setData, setRefresh and setLoad take
 * lists; refreshError, loadError and isLast take nothing; getType returns a string.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.AwardCaricatureEntity;

import java.util.List;

public interface IAwardCaricatureFragment {
    void setData(List<AwardCaricatureEntity> datas);
    void refreshError();
    void setRefresh(List<AwardCaricatureEntity> datas);
    void setLoad(List<AwardCaricatureEntity> datas);
    void loadError();
    void isLast();
    String getType();
}
