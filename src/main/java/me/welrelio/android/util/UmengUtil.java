/*
 * Thin wrapper that hands the context straight to the Umeng update agent's update check.
 */
package me.welrelio.android.util;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UmengUtil {

    /**
     * 向友盟更新服务查询是否有新版本, 有则提示更新
     */
    public static void AutoUpdate(Context context) {
        UmengUpdateAgent.update(context);
    }
}
