/*
 * Callback for one ad request: it gets either an error or a result code.
 */
package com.umeng.commsdk.srtx.inter;

import com.umeng.commsdk.srtx.datas.cbcode;

public interface CBLisenter {
    /** sdk未就绪或不在展示时间内，未展示 */
    void onError();

    /** 广告结束，code为结果 */
    void onResult(cbcode code);
}
