/* Stand-in for the analytics service, which is not rebuilt: it keeps the context whose page is being counted. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { LEGACY_MANUAL }

    public static Context resumed;

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        resumed = null;
    }
}
