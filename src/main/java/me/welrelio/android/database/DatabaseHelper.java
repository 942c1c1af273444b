/*
 * Owns the app's SQLite database, which holds a single name/value settings table, and hands out
 * one shared helper per application context.
 */
package me.welrelio.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用的本地数据库
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "welrelio.db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_SETTING = "setting";

    private static DatabaseHelper helper;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * 每个Application共用一个DatabaseHelper
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        Context application = context.getApplicationContext();
        // Reuses the cached helper unless none exists yet or it was built for a different
        // application context. The method is synchronized so concurrent callers end up with one
        // instance.
        if (helper == null || helper.context != application) {
            helper = new DatabaseHelper(application);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making name the primary key lets SettingPreference overwrite a setting with replace
        // instead of adding a second row.
        db.execSQL("CREATE TABLE " + TABLE_SETTING + " (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
