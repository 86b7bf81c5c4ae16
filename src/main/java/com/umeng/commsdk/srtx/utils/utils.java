/*
 * Takes the text after a package name's last dot: com.ixvafen.xiyou2.huawei gives huawei, and a
 * name without a dot comes back whole.
 */
package com.umeng.commsdk.srtx.utils;

public class utils {
    /** 渠道号为包名最后一段 */
    public static String GetChannelId(String packageName) {
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
