/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.api;

import android.app.Activity;

/** A client of the channel's services; the stand-in connects to any live activity. */
public class HuaweiApiClient {
    private boolean connected;

    public void connect(Activity activity) {
        connected = activity != null;
    }

    public boolean isConnected() {
        return connected;
    }
}
