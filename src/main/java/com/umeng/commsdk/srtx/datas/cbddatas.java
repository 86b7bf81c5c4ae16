/*
 * Maps ids to ad-result listeners: AddLisenter stores one under a given or fresh id, and OnResult
 * delivers a result to it once, then forgets it.
 */
package com.umeng.commsdk.srtx.datas;

import com.umeng.commsdk.srtx.inter.CBLisenter;

import java.util.HashMap;

public class cbddatas {
    private static final HashMap<Integer, CBLisenter> lisenters = new HashMap<Integer, CBLisenter>();

    /**
     * 保存回调
     * @param index 回调id，-1时新取一个
     * @return 回调id
     */
    public static synchronized int AddLisenter(int index, CBLisenter lisenter) {
        // -1 takes a new serial id from appdata; any other value, including an id already in use,
        // replaces that entry.
        int id = index == -1 ? appdata.getSerialID() : index;
        lisenters.put(id, lisenter);
        return id;
    }

    /** 把广告结果交给该id的回调，一次后移除 */
    public static void OnResult(int index, cbcode code) {
        CBLisenter lisenter;
        synchronized (cbddatas.class) {
            // Removing under the lock means a second result for the same id finds nothing; the
            // listener itself runs outside the lock.
            lisenter = lisenters.remove(index);
        }
        if (lisenter != null) {
            lisenter.onResult(code);
        }
    }
}
