/*
 * Reports whether the device has a connected active network, and of which type.
 */
package me.welrelio.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStateCheck {

    /**
     * @return 0 无网络连接, 否则为连接的网络类型(ConnectivityManager.TYPE_*) + 1
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Adding 1 keeps 0 free to mean "no connection", since TYPE_MOBILE itself is 0. Wi-Fi,
        // which is type 1, returns 2.
        return info.getType() + 1;
    }
}
