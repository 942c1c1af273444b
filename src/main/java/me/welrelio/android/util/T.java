package me.welrelio.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的简单封装
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
