/*
 * Cash payment entry that returns -1 for any input and never touches the listener.
 */
package com.umeng.commsdk.srtx.service;

import com.umeng.commsdk.srtx.inter.CBLisenter;

public class enhance {
    /**
     * 提现支付，当前不支持
     * @return 始终返回-1
     */
    public static int CashPay(int cashtype, boolean needDate, CBLisenter lisenter){
        return -1;
    }
}
