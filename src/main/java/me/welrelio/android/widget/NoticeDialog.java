/*
 * Shows a simple alert with a fixed title and a single confirm button.
 */
package me.welrelio.android.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框
 */
public class NoticeDialog {

    public static void alert(Context context, String message) {
        // With a null listener, the button does nothing beyond closing the dialog.
        alert(context, message, null);
    }

    public static void alert(Context context, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setPositiveButton("确定", listener).show();
    }

    public static void show(Context context, String message) {
        // Behaves exactly like the one-argument alert.
        alert(context, message);
    }
}
