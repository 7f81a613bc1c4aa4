/*
 * Wraps one BookCaseListData under data; getData returns null until the field is assigned.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.entity.base.BaseResultData;

public class BookCaseResultData extends BaseResultData {


    private BookCaseListData data;

    public BookCaseListData getData() {
        return data;
    }
}
