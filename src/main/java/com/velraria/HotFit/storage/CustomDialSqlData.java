/*
 * SQLite helper for one table of custom dial history, with the table and column names taken from
 * BlueToothVariable. getInstance lazily creates a single shared helper for customDialSetting.db at
 * schema version 1, and onCreate builds the table when the database file is first created.
 */
package com.velraria.HotFit.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velraria.HotFit.constant.BlueToothVariable;

public class CustomDialSqlData extends SQLiteOpenHelper {

    public static final int versions = 1;
    public static final String customDialDataName ="customDialSetting.db";
    public static CustomDialSqlData customDialSqlData;

    public CustomDialSqlData(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, versions);
    }

    /**
     * Synchronized so that concurrent first calls can't build two helpers; later calls return the
     * first instance whatever context they pass.
     */
    public synchronized static CustomDialSqlData getInstance(Context context){
        if(customDialSqlData ==null){
            customDialSqlData =new CustomDialSqlData(context,customDialDataName,null, versions);
        }
        return customDialSqlData;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder string =new StringBuilder();
        // The id is an autoincrementing integer primary key, and the other five columns are one
        // text column followed by four integer columns.
        string.append("CREATE TABLE ").append(BlueToothVariable.customHistoryDialDbName).append(" (")
                .append(BlueToothVariable.customHistoryDialId).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(BlueToothVariable.customHistoryDialName).append(" TEXT, ")
                .append(BlueToothVariable.customHistoryDialType).append(" INTEGER, ")
                .append(BlueToothVariable.customHistoryDialGravity).append(" INTEGER, ")
                .append(BlueToothVariable.customHistoryDialTimeColor).append(" INTEGER, ")
                .append(BlueToothVariable.customHistoryDialSelect).append(" INTEGER)");
        sqLiteDatabase.execSQL(string.toString());
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
