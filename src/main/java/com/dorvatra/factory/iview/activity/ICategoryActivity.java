/*
 * View callbacks for a paged category list, covering initial data, refresh, load-more, their
 * errors and the end of the list.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.CategoryData;

import java.util.List;

public interface ICategoryActivity {

    String getType();

    void refreshError();

    void loadError();

    void setData(List<CategoryData> data);

    void setLoad(List<CategoryData> data);

    void setRefresh(List<CategoryData> data);

    void isLast();
}
