/*
 * Starts the ad SDK: fills appdata from the activity and arguments, starts AdNetwork, sets the ad
 * flags in appdata, then asks for those of three permissions not yet granted. The activity must
 * hand its permission answer to RequestPermissions, which clears NeedGrant and only logs how many
 * permissions are still missing; no second request is made.
 */
package com.umeng.commsdk.srtx.service;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.adnetwork.AdNetwork;
import com.umeng.commsdk.srtx.datas.appdata;

import java.util.ArrayList;

public class initsdk {
    /** 存储、设备信息、位置 */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Request code that ties the permission answer back to this class.
     */
    private static final int GRANT_REQUEST = 1001;

    /**
     * 初始化sdk
     * @param cpid      游戏ID，9902为调试
     * @param readyDate 该日期(yyyymmdd)之后才展示需要时间控制的广告
     */
    public static void InitSdk(Activity activity, String cpid, boolean isSingle, int readyDate) {
        appdata.SetAppdata(activity, cpid, isSingle, false, readyDate);
        AdNetwork.start();
        appdata.SupportFsidx = 1;
        appdata.FsBReady = true;
        appdata.FsTReady = true;

        String[] missing = Ungranted(activity);
        // Only a missing permission sets NeedGrant; with all granted, NeedGrant keeps whatever
        // value it had.
        if (missing.length > 0) {
            appdata.NeedGrant = true;
            activity.requestPermissions(missing, GRANT_REQUEST);
        }
    }

    /** activity转来的授权结果，只记录，不再申请 */
    public static void RequestPermissions(Activity activity, int requestCode) {
        // Answers to other request codes leave NeedGrant unchanged.
        if (requestCode != GRANT_REQUEST) return;
        appdata.NeedGrant = false;
        appdata.ShowLog(appdata.logtype, "permissions not granted: " + Ungranted(activity).length, false);
    }

    private static String[] Ungranted(Activity activity) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Missing permissions keep the order of PERMISSIONS.
        return missing.toArray(new String[0]);
    }
}
