/*
 * Stateless helper over DBFlow for three local tables: user info, search history and read
 * settings. Reads are built with the SQLite query builder, and writes go through the ModelAdapter
 * that FlowManager returns for each model class. getUserInfo and getSetting each return a single
 * row, so inserting a second row instead of updating the first leaves rows these getters may not
 * return.
 */
package com.dorvatra.factory.db;

import com.dorvatra.factory.entity.ReadSettingData;
import com.dorvatra.factory.entity.SearchHistoryData;
import com.dorvatra.factory.entity.SearchHistoryData_Table;
import com.dorvatra.factory.entity.UserInfoData;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

/**
 * 数据库增删改查
 */

public class DbManager
{
    //用户信息------------------------------------------------------------------------------------------------------------------------------------------
    /**
     * 查找用户信息
     */
    public UserInfoData getUserInfo()
    {
        // querySingle yields null when the table is empty, so callers must handle a missing user
        // record.
        return SQLite.select().from(UserInfoData.class).querySingle();
    }


    /**
     * 保存用户信息
     */
    public void insertUserInfo(final UserInfoData userinfo)
    {
        // The adapter is looked up on each call rather than cached in a field, which keeps the
        // class free of state.
        ModelAdapter<UserInfoData> adapter = FlowManager.getModelAdapter(UserInfoData.class);
        adapter.insert(userinfo);
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(UserInfoData userinfo)
    {
        ModelAdapter<UserInfoData> adapter = FlowManager.getModelAdapter(UserInfoData.class);
        // update targets the row whose primary key values match those of the given model.
        adapter.update(userinfo);
    }

    /**
     * 删除用户信息
     */
    public void deleteUserInfo(UserInfoData userinfo)
    {
        ModelAdapter<UserInfoData> adapter = FlowManager.getModelAdapter(UserInfoData.class);
        adapter.delete(userinfo);
    }

    //搜索记录------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 查找搜索记录
     */
    public List<SearchHistoryData> getSearchHistory(String type)
    {
        // Only the keyWord column is selected, and DISTINCT applies to it. Repeated searches for
        // the same word within one type therefore come back once, and each returned
        // SearchHistoryData has only keyWord filled.
        return SQLite.select(SearchHistoryData_Table.keyWord)
                .distinct()
                .from(SearchHistoryData.class)
                .where(SearchHistoryData_Table.type.eq(type))
                .queryList();
    }


    /**
     * 保存搜索记录
     */
    public void insertSearchHistory(SearchHistoryData searchHistoryData)
    {
        ModelAdapter<SearchHistoryData> adapter = FlowManager.getModelAdapter(SearchHistoryData.class);
        adapter.insert(searchHistoryData);
    }

    /**
     * 删除搜索记录
     */
    public void deleteHistory(String type)
    {
        // Removes every history row whose type equals the argument; rows of other types are kept.
        SQLite.delete()
                .from(SearchHistoryData.class)
                .where(SearchHistoryData_Table.type.eq(type))
                .execute();

    }

    //阅读设置------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 查找阅读设置
     */
    public ReadSettingData getSetting()
    {
        // Returns null before any setting has been saved with addSetting.
        return SQLite.select()
                .from(ReadSettingData.class)
                .querySingle();
    }

    //保存阅读设置
    public void addSetting(ReadSettingData data)
    {
        ModelAdapter<ReadSettingData> adapter = FlowManager.getModelAdapter(ReadSettingData.class);
        adapter.insert(data);
    }

    //更新阅读设置
    public void updateSetting(ReadSettingData data)
    {

        ModelAdapter<ReadSettingData> adapter = FlowManager.getModelAdapter(ReadSettingData.class);
        adapter.update(data);

    }
}
