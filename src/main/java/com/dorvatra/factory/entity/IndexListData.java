/*
 * Groups one titled section of works for the home page; only the loaded flag can change, while the
 * name and the list are read-only.
 */
package com.dorvatra.factory.entity;

import java.util.List;

/*小说首页带title的*/
public class IndexListData {
    private String name;            //title name
    private boolean isload;         //是否已加载，本地可修改
    private List<Indexentity> list;

    public String getName() {
        return name;
    }

    public List<Indexentity> getList() {
        return list;
    }

    public boolean isIsload() {
        return isload;
    }

    public void setIsload(boolean isload) {
        this.isload = isload;
    }
}
