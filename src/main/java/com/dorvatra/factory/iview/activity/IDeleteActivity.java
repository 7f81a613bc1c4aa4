/*
 * View callbacks for deleting bookcase entries: list data, select-all state and delete success.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.BookCaseListData;

public interface IDeleteActivity {

    void showMsg(String msg);

    String getType();

    void setData(BookCaseListData data);

    void isAll(boolean isAll);

    void delSucees();
}
