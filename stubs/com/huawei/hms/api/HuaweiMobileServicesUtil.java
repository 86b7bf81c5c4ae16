/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
