/*
 * Shows short toasts and skips null messages; an empty string still shows an empty toast.
 */
package me.welrelio.android.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast的简单封装
 */
public class T {

    /**
     * 没有内容(如网络错误时的onFailure)则不显示
     */
    public static void showShort(Context context, String message) {
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
