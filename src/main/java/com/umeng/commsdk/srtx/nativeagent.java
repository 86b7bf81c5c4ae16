/*
 * Declares JNI entry points implemented in the native library "amengbase". The static block loads
 * that library when the class is first initialized. If loading fails, it throws
 * UnsatisfiedLinkError and the class cannot be used.
 */
package com.umeng.commsdk.srtx;

import android.content.res.AssetManager;

public class nativeagent {
    public static native int LoadFsdata(AssetManager aetmag, int classlevel, int readonly);
    public static native int initsdk(String appid, String channelid);

    public static native String getAppFsinfo(int aetmag);

    public static native String getAppdata(String propname);
   public static native int savedata (String sRout);
    public static native String getposid(int fstindex, int posid, int ChannelId, int posindex);
    public static native String getfsid(int classindex, int fstindex);
    public static native String getprovice(int lindex);

    static {
        System.loadLibrary("amengbase");
    }
}
