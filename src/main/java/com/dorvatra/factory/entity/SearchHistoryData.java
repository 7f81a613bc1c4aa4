/*
 * Maps one search keyword to a row in the app's DBFlow database, tagged with the kind of work it
 * was searched for. The id is a package-private, auto-incremented primary key, so a new row gets
 * its id from the database on insert. The type and the keyword are plain columns with getters and
 * setters.
 */
package com.dorvatra.factory.entity;

import com.dorvatra.factory.db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/**
 * 搜索记录（本地数据库，映射见 SearchHistoryData_Table）
 */
@Table(database = AppDatabase.class)
public class SearchHistoryData {
    @PrimaryKey(autoincrement = true)
    int id;

    @Column
    private String type;            //"10"漫画，"20"小说

    @Column
    private String keyWord;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
