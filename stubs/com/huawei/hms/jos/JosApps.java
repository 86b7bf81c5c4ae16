/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity, SignInHuaweiId signInHuaweiId) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
