/*
 * Passes banner and ad show requests to AdNetwork, logging each one, and routes the end of each ad
 * back through cbddatas under the same id that named the request. The listener registered there
 * hears COMPLETE or UNCOMPLETE.
 */
package com.umeng.commsdk.srtx.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.adnetwork.AdNetwork;
import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.cbcode;
import com.umeng.commsdk.srtx.datas.cbddatas;

/** 把展示请求交给广告网络，结果经 cbddatas 交回回调 */
public class refutils {
    /** @return 小于0为未能展示 */
    public static int ShowBanner(int fscnt, Activity activity, ViewGroup view, int posid) {
        appdata.ShowLog(appdata.logtype, "show banner id=" + fscnt + " posid=" + posid, false);
        // fscnt is both the banner id given to AdNetwork and the key cbddatas looks up, so
        // CloseBanner needs the same value.
        return AdNetwork.showBanner(activity, view, fscnt, report(fscnt));
    }

    public static void CloseBanner(int fscnt, Activity activity) {
        AdNetwork.closeBanner(activity, fscnt);
    }

    /** @return 小于0为未能展示 */
    public static int ShowAdv(int fscnt, int posid, int mode, String tagword) {
        appdata.ShowLog(appdata.logtype, "show adv id=" + fscnt + " posid=" + posid + " mode=" + mode + " tag=" + tagword, false);
        // posid, mode and tagword reach only the log; AdNetwork gets just the listener.
        return AdNetwork.showAd(report(fscnt));
    }

    private static AdNetwork.Listener report(final int fscnt) {
        return new AdNetwork.Listener() {
            @Override
            public void onAdEnd(boolean completed) {
                // A false completed maps to UNCOMPLETE; cbddatas drops the result when nothing is
                // registered under fscnt or it was already delivered.
                cbddatas.OnResult(fscnt, completed ? cbcode.COMPLETE : cbcode.UNCOMPLETE);
            }
        };
    }
}
