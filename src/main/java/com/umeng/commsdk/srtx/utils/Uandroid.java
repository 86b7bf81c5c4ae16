/*
 * Static helpers that read the app's label, package name and version code and the device's
 * ANDROID_ID, and that store and read strings in one private SharedPreferences file named by
 * DBNAME.
 */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class Uandroid {
    private static final String DBNAME = "srtxdb";

    public static String getAppName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    public static String getPackageName(Activity activity) {
        return activity.getPackageName();
    }

    /** @return 版本号，取不到时为0 */
    public static int getApkVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives 0 instead of an exception.
            return 0;
        }
    }

    public static String GetDeviceSerial(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDBValue(Context context, String key) {
        // An absent key reads as the empty string, so a stored empty value and a missing one look
        // the same.
        return context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setDBValue(Context context, String key, String value) {
        // commit writes synchronously, so the value is saved by the time the method returns.
        context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
