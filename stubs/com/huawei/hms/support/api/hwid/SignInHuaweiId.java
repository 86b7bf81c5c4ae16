/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.support.api.hwid;

/** A signed-in account. */
public class SignInHuaweiId {
    public final String openId;

    public SignInHuaweiId(String openId) {
        this.openId = openId;
    }
}
