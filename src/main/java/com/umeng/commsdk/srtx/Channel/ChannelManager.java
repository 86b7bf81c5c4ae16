/*
 * Purchase hands dopay to the main activity's UI thread and returns "1" to the caller at once.
 */
package com.umeng.commsdk.srtx.Channel;

import com.umeng.commsdk.srtx.datas.appdata;

public class ChannelManager{
    protected static final String TAG = ChannelManager.class.getSimpleName() + appdata.getchannelid();

    public String Purchase(int paycode){
        // mainActivity must already be set by SetAppdata. The "1" result is returned before the
        // posted dopay runs.
        appdata.getmainActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dopay();

            }
        });
        return "1";
    }

    public static void initSdk(){

    }

    public static void dopay(){

    }

}
