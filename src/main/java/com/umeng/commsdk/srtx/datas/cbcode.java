/*
 * Result codes for ad callbacks, each pairing a description with an index from -1 (SDK error) to 2
 * (completed).
 */
package com.umeng.commsdk.srtx.datas;

public enum  cbcode {
    VISITERROR("visit sdk error ", -1),NODATA("no data received", 0), UNCOMPLETE("user close or cancle adv", 1), COMPLETE("user hit or watch video ", 2);
    private String name;
    private int index;
    private cbcode(String name, int index){
        this.name = name;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
