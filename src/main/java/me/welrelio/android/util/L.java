/*
 * Logs verbose messages under one fixed tag. String.valueOf turns a null message into the text
 * "null".
 */
package me.welrelio.android.util;

import android.util.Log;

/**
 * Log的简单封装
 */
public class L {
    private static final String TAG = "welrelio";

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }
}
