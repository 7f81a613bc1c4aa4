/*
 * View callbacks: netError takes nothing, setTypes takes TypeData, and setWorks and setMoreWork
 * take WorkItemData lists, the latter with an int isLast value.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.WorkItemData;

import java.util.List;

public interface IClassifyComicFragment {
    void netError();
    void setTypes(List<TypeData> typeDatas);
    void setWorks(List<WorkItemData> workItemDatas);
    void setMoreWork(List<WorkItemData> workItemDatas,int isLast);
}
