/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.auth.api.signin;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

/** The sign-in screen's answer: {"statusCode": 0, "openId": "..."}. */
public class HuaweiIdSignInResult {
    private Status status;
    private SignInHuaweiId signInHuaweiId;

    public HuaweiIdSignInResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getInt("statusCode"));
        signInHuaweiId = object.has("openId") ? new SignInHuaweiId(object.getString("openId")) : null;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public SignInHuaweiId getSignInHuaweiId() {
        return signInHuaweiId;
    }
}
