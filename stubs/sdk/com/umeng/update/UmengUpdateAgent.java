/*
 * Stand-in for Umeng's update SDK (com.umeng.update), which no registry serves: an app-store-like
 * update service that can't be had here. It answers every check with "no newer version".
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

    public static void update(Context context) {
        // Unlike Umeng's agent, which asks its server and may prompt to update, this stub only
        // writes a log line.
        Log.i("UmengUpdateAgent", "update check: no newer version of " + context.getPackageName());
    }
}
