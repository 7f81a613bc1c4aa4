/*
 * View contract that supplies chapter ids and price, and receives chapter data or login and
 * network prompts.
 */
package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ChapterData;

public interface IReadActivity {
    void netWorkError();

    void intentLogin();

    String getOid();

    String getPid();

    String getPrice();

    void setData(ChapterData data,String type,int position);
}
