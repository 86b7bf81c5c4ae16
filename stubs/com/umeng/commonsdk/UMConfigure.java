/* Stand-in for the analytics service's configuration, which is not rebuilt: it keeps the channel it was started with. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String channel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.channel = channel;
    }
}
