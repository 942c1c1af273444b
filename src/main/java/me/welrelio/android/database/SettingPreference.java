/*
 * Reads and writes string settings, such as login token, uid, expiry and phone, as rows of the
 * settings table with one row per name.
 */
package me.welrelio.android.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 保存在数据库中的设置项: 登录信息等, 没有设置过的项为""
 */
public class SettingPreference {
    private final DatabaseHelper databaseHelper;

    public SettingPreference(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        set("token", token);
    }

    public String getUid() {
        return get("uid");
    }

    public void setUid(String uid) {
        set("uid", uid);
    }

    public String getExpires_in() {
        return get("expires_in");
    }

    public void setExpires_in(String expires_in) {
        set("expires_in", expires_in);
    }

    public String getPhone() {
        return get("phone");
    }

    public void setPhone(String phone) {
        set("phone", phone);
    }

    private String get(String name) {
        Cursor cursor = databaseHelper.getReadableDatabase().query(DatabaseHelper.TABLE_SETTING, new String[]{"value"},
                "name = ?", new String[]{name}, null, null, null);
        try {
            // A missing row and a stored NULL both come back as "", so callers cannot tell an
            // unset item from an empty one.
            String value = cursor.moveToFirst() ? cursor.getString(0) : null;
            return value == null ? "" : value;
        } finally {
            // Closed in finally so the cursor is released even if reading throws.
            cursor.close();
        }
    }

    private void set(String name, String value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // replace removes any existing row with the same name before inserting, so each name keeps
        // exactly one value. A null value is stored as NULL and read back as "".
        databaseHelper.getWritableDatabase().replace(DatabaseHelper.TABLE_SETTING, null, values);
    }
}
