/*
 * Pairs a category label with a selected flag; both have setters, so the list holding these can
 * track which category is chosen.
 */
package com.dorvatra.factory.entity;

/**
 * 分类标签，本地由 TypesResultData 生成
 */
public class TypeData {
    private String type;
    private boolean select;         //是否选中

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
