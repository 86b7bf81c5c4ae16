/*
 * Holds process-wide SDK state in static fields: the host activity, its class loaders, app
 * identity, readiness flags and the debug or release log settings. SetAppdata fills most of this
 * from the host activity. It must run before any getter that reads mainActivity or application.
 * ShowLog filters messages by comparing their level against a threshold that depends on the mode
 * setDebugMode selects. The sdk version id is kept in memory or, on request, in Uandroid's
 * key-value store.
 */
package com.umeng.commsdk.srtx.datas;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commsdk.srtx.utils.Uandroid;
import com.umeng.commsdk.srtx.utils.utils;

public class appdata {
    /**
     * Region names looked up by position, where index 0 means the region is undetermined.
     */
    public final static String[] ProviceList ={"不确定", "安徽", "澳门", "北京", "重庆", "福建", "广东", "甘肃", "广西","贵州", "海南", "河北", "黑龙江", "河南", "湖北", "湖南",
            "吉林", "江苏", "江西", "辽宁", "内蒙古", "宁夏", "青海", "四川", "山东", "上海", "山西", "陕西", "天津", "台湾", "香港",
            "新疆", "西藏", "云南", "浙江"};

    public static Activity mainActivity = null;
    public static Handler mainHandler = null;
    public static ClassLoader mainClassloader = null;
    public static Application application = null;
    /**
     * ShowLog derives its threshold from this: 6 when above 0, otherwise 0.
     */
    public static int IsOfficial=1;//是否为正式版 1是 0否

    public static int logtype=1;
    public static boolean mustshow = false;
    /**
     * True only once both FsBReady and FsTReady are set. base refuses to show anything before
     * then.
     */
    public static boolean FsIsready(){
        return FsBReady&&FsTReady;
    }
    /**
     * Stays 0 unless SetAppdata receives an 8-digit value. base passes it to Udate.BetweenTimeOfDD
     * for its date gate.
     */
    public static int CheckfinishDateno = 0; //检查完成日期
    public static String Proviceinfo="";
    public static boolean LinkingState=false;//配置同步状态
    public static String Cpid="";
    public static String Gameid= "";//游戏ID
    public static String Gamename="";//游戏名称，APP名称
    public static String Packagename="";//应用包名
    public static String Channelid="";//渠道号
    public static String Userserial="";//设备序列号
    public static boolean Issingle=false;//是否单机游戏 false:否 true:是
    public static int Orienttypeid=1;//屏幕方向 1：横屏 2:其它
    public static int Versioncode = 0;//版本号
    public static int	sdkversionid =1;//sdk版本号

    public static int SerialID = 0;
    public static boolean FsBReady = false;
    public static boolean FsTReady = false;
    public static int SupportFsidx = 0;
    public static int SupportPsidx =0;
    public static boolean NeedGrant = false;

    /**
     * A null activity is logged and leaves every other field unchanged. Gameid is assigned before
     * the "9902" check because that check reads it.
     */
    public static void SetAppdata(Activity activity, String cpid, boolean isSingle, boolean enableLog, int readyDate) {
        appdata.mainActivity = activity;
        if (appdata.mainActivity == null) {
            appdata.ShowLog(appdata.logtype, "mainactivity can not null", true);
        } else {
            mainClassloader = appdata.mainActivity.getApplication().getClassLoader();
            application = activity.getApplication();
            appdata.Gameid = cpid;
            // Only values with exactly 8 characters are kept: 12345678 is stored, while 1234567
            // keeps the previous value.
            if((String.valueOf(readyDate)).length() == 8){
                CheckfinishDateno = readyDate; //日期控制
            }
            // Release mode is reapplied only while IsOfficial is still above 0, so an earlier
            // setDebugMode(true) survives for other game ids.
            if (Gameid.equals("9902")) {
                setDebugMode(true);
            } else if(IsOfficial>0){
                setDebugMode(false);
            }
            appdata.Gamename = Uandroid.getAppName(appdata.mainActivity);
            appdata.Packagename = Uandroid.getPackageName(appdata.mainActivity);
            appdata.Channelid = utils.GetChannelId(appdata.Packagename);
            appdata.Issingle = isSingle;
            appdata.Versioncode = Uandroid.getApkVersion(appdata.mainActivity);
            // Every requested orientation except plain landscape, including unspecified, maps to
            // 2.
            appdata.Orienttypeid = appdata.mainActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? 2 : 1; //返回请求的屏幕方向
            appdata.Userserial = Uandroid.GetDeviceSerial(appdata.mainActivity.getApplication());
        }
    }

    public static void setLinkState(boolean flag){LinkingState = flag;}
    public static boolean getLinkState() {
        return LinkingState;
    }
    /**
     * With dodb, a stored value that is null, empty or "0" falls back to 1, not to the in-memory
     * sdkversionid. Non-numeric stored text makes Integer.valueOf throw NumberFormatException.
     */
    public static int getsdkversionid(boolean dodb){
        int tmpnum = 1;
        if(dodb){
            String res = Uandroid.getDBValue(mainActivity, "sdkverid");
            if(res != null && res.length()>0 && !res.equals("0")){
                tmpnum = Integer.valueOf(res);
            }
        }else{
            tmpnum = sdkversionid;
        }
        return tmpnum;
    }
    /**
     * The in-memory value is always updated; storage is written only when dodb is set.
     */
    public static void setsdkversionid(int verid, boolean dodb){
        appdata.sdkversionid = verid;
        if(dodb){
            Uandroid.setDBValue(mainActivity, "sdkverid", String.valueOf(verid));
        }
    }

    /**
     * For example, in release the threshold is 6, so levels 7 and 8 print and levels 1 to 6 print
     * only when must is set. In debug the threshold is 0, so level 1 and above print. Levels
     * without a listed prefix, such as 8, get the plain ": ".
     */
    public static void ShowLog(int errLv, String msg, boolean must) {
        int threshold = 0;
        if (IsOfficial > 0) {
            threshold = 6;
        }

        if (errLv > threshold || must) {
            String logh = ": ";
            if (errLv == 1) {
                logh = ": ";
            } else if (errLv == 2) {
                logh = "_提醒: ";
            } else if (errLv == 7) {
                logh = "_新增: ";
            } else if (errLv == 4) {
                logh = "_错误: ";
            } else if (errLv == 5) {
                logh = "_项目：";
            } else if (errLv == 3) {
                logh = "_须查: ";
            }

            Log.d("fsbug", "fsbug" + logh + msg);
        }
    }

    /**
     * Lazily creates the handler on the main looper, so getMainhandler can be called before
     * anything else sets it.
     */
    public static void setmainhandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

    }

    public static Handler getMainhandler() {
        if (mainHandler == null) {
            setmainhandler();
        }

        return mainHandler;
    }

    public static Activity getmainActivity() {
        return mainActivity;
    }

    /**
     * Reads application, which is null until SetAppdata succeeds, so calling earlier throws
     * NullPointerException.
     */
    public static ClassLoader getClassloader() {
        return application.getClassLoader();
    }

    public static boolean getissingle() {
        return Issingle;
    }

    public static int getOrienttypeid() {
        return Orienttypeid;
    }

    /**
     * Pre-increments, so the first call returns 1 and each later call returns the next number.
     */
    public static int getSerialID() {
        return ++SerialID;
    }

    public static String getchannelid() {
        return Channelid;
    }

    /**
     * In debug, logtype 8 exceeds the threshold of 0, so messages logged at logtype print. In
     * release, logtype 0 is below the threshold of 6, so they print only when must is set.
     */
    public static void setDebugMode(boolean flag) {
        if (flag) {
            IsOfficial = 0;
            logtype = 8;
            mustshow = true;
        } else {
            IsOfficial = 1;
            logtype = 0;
            mustshow = false;
        }
    }

    public static int getIsOfficial() {
        return IsOfficial;
    }

    public static Application getApplication() {
        return application;
    }

    public static ClassLoader getmainClassloader() {
        return mainClassloader;
    }
}
