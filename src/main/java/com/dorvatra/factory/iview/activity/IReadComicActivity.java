package com.dorvatra.factory.iview.activity;

import com.dorvatra.factory.entity.ComicData;

/**
 * 漫画阅读
 */
public interface IReadComicActivity {
    void showMsg(String msg);

    void netError();

    /**
     * The name is passed beside the comic data rather than read from it.
     */
    void setComic(ComicData comic, String name);

    void intentLogin();
}
