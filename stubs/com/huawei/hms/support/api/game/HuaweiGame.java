/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.support.api.game;

import android.app.Activity;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiGame {
    /** The game services' float window over the activity: the stand-in only keeps whether it is shown. */
    public static class HuaweiGameApi {
        public static boolean floatWindowShown;

        public static PendingResult<ShowFloatWindowResult> showFloatWindow(HuaweiApiClient client, Activity activity) {
            floatWindowShown = true;
            return new PendingResult<ShowFloatWindowResult>(new ShowFloatWindowResult());
        }

        public static void hideFloatWindow(HuaweiApiClient client, Activity activity) {
            floatWindowShown = false;
        }
    }
}
