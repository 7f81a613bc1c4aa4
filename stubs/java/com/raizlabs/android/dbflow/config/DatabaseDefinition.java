/*
 * Stand-in for DBFlow (com.raizlabs.android.dbflow), written from this app's callers: a small ORM over
 * android.database.sqlite for what factory.db and the checked-in *_Table adapters use.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * One @Database class opened as an SQLite file named after it. Tables are not listed here: each
 * model's adapter creates its own table (CREATE TABLE IF NOT EXISTS) when FlowManager first loads it.
 */
public class DatabaseDefinition {

    private final SQLiteOpenHelper helper;

    public DatabaseDefinition(Context context, Class<?> databaseClass) {
        Database database = databaseClass.getAnnotation(Database.class);
        helper = new SQLiteOpenHelper(context, database.name() + ".db", null, database.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public DatabaseWrapper getWritableDatabase() {
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    void close() {
        helper.close();
    }
}
