/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/** The update check answers at once, with upgrade info only when one has been put in {@link #available}. */
public class AppUpdateClient {
    public static ApkUpgradeInfo available;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent answer = new Intent();
        if (available != null) answer.putExtra("updatesdk_update_info", available);
        callBack.onUpdateInfo(answer);
    }

    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean mustUpdate) {
        new AlertDialog.Builder(activity)
                .setTitle("Update")
                .setCancelable(!mustUpdate)
                .setPositiveButton("OK", null)
                .create().show();
    }
}
