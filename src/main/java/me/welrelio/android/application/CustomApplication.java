/*
 * Sets up process-wide state when the app starts: version info, device id, shared networking and
 * error helpers, image loading and WeChat registration. It then restores the stored login uid and
 * token into static fields that other classes read.
 */
package me.welrelio.android.application;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import me.welrelio.android.database.DatabaseHelper;
import me.welrelio.android.database.SettingPreference;
import me.welrelio.android.net.HttpApi;
import me.welrelio.android.net.HttpError;
import me.welrelio.android.util.WXApiUtils;

public class CustomApplication extends Application {
    private static CustomApplication sharedApp;
    /**
     * Stays empty until onCreate loads the stored values. setUid and setToken change only this
     * in-memory copy, so persisting a value also needs SettingPreference.
     */
    private static String uid = "";
    private static String token = "";

    public static String appVersion;
    public int appVersionCode;
    public String channel = "official";
    public String deviceId;

    /**
     * Returns null until onCreate has run, because sharedApp is only assigned there.
     */
    public static CustomApplication sharedApp() {
        return sharedApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code run by the initialisers below can already reach the instance.
        sharedApp = this;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = info.versionName;
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Leaves appVersionCode at 0 when the package lookup fails.
            appVersion = "";
        }
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        HttpApi.init(this);
        HttpError.init(this);
        // Must run before any adapter calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        WXApiUtils.register(this);

        // 已登录用户的uid与token, 随每个请求发出
        SettingPreference preference = new SettingPreference(DatabaseHelper.getHelper(this));
        // SettingPreference returns "" for keys that were never stored, so a fresh install starts
        // with both values empty.
        uid = preference.getUid();
        token = preference.getToken();
    }

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        CustomApplication.uid = uid;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        CustomApplication.token = token;
    }
}
