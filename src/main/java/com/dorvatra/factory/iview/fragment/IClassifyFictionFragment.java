/*
 * Same four callbacks as the comic classify view: netError, a TypeData list, a WorkItemData list,
 * and more WorkItemData items with an int isLast.
 */
package com.dorvatra.factory.iview.fragment;

import com.dorvatra.factory.entity.TypeData;
import com.dorvatra.factory.entity.WorkItemData;

import java.util.List;

public interface IClassifyFictionFragment {
    void netError();
    void setTypes(List<TypeData> typeDatas);
    void setWorks(List<WorkItemData> workItemDatas);
    void setMoreWork(List<WorkItemData> workItemDatas,int isLast);
}
