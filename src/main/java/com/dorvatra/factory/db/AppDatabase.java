/*
 * Declares the DBFlow database named AppDatabase at schema version 1 through the @Database
 * annotation.
 */
package com.dorvatra.factory.db;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * 数据库管理
 */

@Database(name=AppDatabase.NAME,version = AppDatabase.VERSION)
public class AppDatabase
{
    public static final String NAME="AppDatabase";
    public static final int VERSION=1;

}
