/*
 * Ends the game by finishing the activity appdata holds as main, which must be set first.
 */
package com.yrgame.tools;

import com.umeng.commsdk.srtx.datas.appdata;

public class SdkManager {
    /** 退出游戏：结束游戏的activity */
    public static void ExitGame() {
        appdata.getmainActivity().finish();
    }
}
