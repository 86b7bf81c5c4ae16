/*
 * Entry points for showing ads. Each show method first passes the IsSupportFsshow gate, then
 * registers the listener with cbddatas to get a callback id. It then hands that id and a mode code
 * to refutils. The caller gets that id back to match later callbacks, or -1 when the gate or
 * refutils refuses.
 */
package com.umeng.commsdk.srtx.service;

import android.app.Activity;
import android.view.ViewGroup;

import com.umeng.commsdk.srtx.datas.appdata;
import com.umeng.commsdk.srtx.datas.cbddatas;
import com.umeng.commsdk.srtx.inter.CBLisenter;
import com.umeng.commsdk.srtx.utils.Udate;
import com.umeng.commsdk.srtx.utils.refutils;

public class base {
    protected static final String TAG = base.class.getSimpleName();
    /**
     * Checks run in order: SDK readiness (logged with must), the optional date check, then
     * SupportFsidx above 0. Later checks run only while defaultshow is true, so only the first
     * failure is logged. On any failure, onError fires once, synchronously, before the caller
     * receives -1.
     */
    private static boolean IsSupportFsshow (boolean needDate,CBLisenter lisenter){
        boolean defaultshow = true;
        if(!appdata.FsIsready()){
            defaultshow = false;
            appdata.ShowLog(8,"no source can show:sdk init unfinish", true);
        }
        if(defaultshow&&needDate){
            //时间没到规定时间, 不再展示信道
            if(Udate.BetweenTimeOfDD(appdata.CheckfinishDateno)<=0){
                appdata.ShowLog(appdata.logtype, "no source can show:date unfinish", false);
                defaultshow = false;
            }
        }
        if(defaultshow&&appdata.SupportFsidx<=0){
            appdata.ShowLog(appdata.logtype, "no source can show: no channel", false);
            defaultshow = false;
        }
        if(!defaultshow && lisenter!= null){
            lisenter.onError();
        }
        return defaultshow;
    }
    /**
     * 展示banner，不改变游戏状态
     * @param activity 展示信息的activity
     * @param view 展示信息的容器
     * @param listenerId 广告位id
     * @return 回调id，失败返回-1，activity或容器为空返回-2
     */
    public static int ShowBanner(Activity activity, ViewGroup view, int listenerId, CBLisenter lisenter, boolean needDate){
        if (!IsSupportFsshow(needDate,lisenter)) return -1;
        // These null checks come after the gate. A passing gate with a null activity or view
        // therefore returns -2 without calling onError or registering the listener.
        if(activity == null || view == null ) return -2;
        int fscnt = cbddatas.AddLisenter(-1, lisenter);
        int rse = refutils.ShowBanner(fscnt, activity, view, listenerId);
        return rse<0 ? -1 : fscnt;
    }
    /**
     * 隐藏banner
     * @param resent 调用标识
     * @param activity 抹掉banner的容器
     */
    public static void CloseBanner(int resent, Activity activity){
        refutils.CloseBanner(resent, activity);
    }
    /**
     * 展示广告
     * @param islock 全屏播放广告是否加锁
     * @param vellock 静音播放是否加锁
     * @param lisenter 广告回调
     * @param tagword 附加字段作为cp特征
     * @return 回调id，失败返回-1
     */
    public static int ShowAdv(boolean islock, boolean vellock, CBLisenter lisenter, String tagword, boolean needDate) {
        if (!IsSupportFsshow(needDate,lisenter)) return -1;
        int fscnt = cbddatas.AddLisenter(-1, lisenter);
        // The two flags are packed as decimal digits: islock alone gives 10, vellock alone 1, and
        // both give 11, the same code the posid overload sends.
        int rse = refutils.ShowAdv(fscnt, -1,  (islock?1:0)*10 + (vellock?1:0), tagword);
        return rse<0?-1:fscnt;
    }

    /**
     * 快速创建广告展位（类型11）
     * @param posid       广告位id
     * @param lisenter    sdk定制的回收
     * @param needDate    时间控制
     * @return            回调id，失败返回-1
     */
    public static int ShowAdv(int posid, CBLisenter lisenter, boolean needDate){
        if (!IsSupportFsshow(needDate,lisenter)) return -1;
        int fscnt = cbddatas.AddLisenter(-1, lisenter);
        // Uses the fixed mode 11 with an empty tag, passing posid as the position.
        int rse = refutils.ShowAdv(fscnt, posid, 11, "");
        return rse<0?-1:fscnt;
    }
    /**
     * 快速创建广告展位
     *    - 观看激励视频
     * @param listenerId     广告位id
     * @param lisenter       sdk定制的回收
     * @param needDate       时间控制
     * @return               回调id，失败返回-1
     */
    public static int ShowVideo(int listenerId, CBLisenter lisenter, boolean needDate)
    {
        if (!IsSupportFsshow(needDate,lisenter)) return -1;

        int fscnt = cbddatas.AddLisenter(-1, lisenter);
        // Uses mode 12 for rewarded video, with listenerId passed as the position id.
        int rse = refutils.ShowAdv(fscnt, listenerId, 12, "");

        return rse<0?-1:fscnt;
    }
}
