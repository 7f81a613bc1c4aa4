package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ComicData;

/**
 * 漫画阅读
 */
public interface IReadComicActivity {
    void showMsg(String msg);

    void netError();

    /**
     * type is the load direction: AppConfig.nextRead, upRead or isPayRead.
     */
    void setComic(ComicData comic, String type);

    void intentLogin();
}
