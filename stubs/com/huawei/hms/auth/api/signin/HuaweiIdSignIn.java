/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/** Sign-in with no account signed in on the device: silent sign-in always fails. */
public class HuaweiIdSignIn {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.action.SIGN_IN";

    public static HuaweiIdSignIn getClient(Activity activity, HuaweiIdSignInOptions options) {
        return new HuaweiIdSignIn();
    }

    public Task<SignInHuaweiId> silentSignIn() {
        return new Task<SignInHuaweiId>(null, new ApiException("no account signed in"));
    }

    /** The sign-in screen; it answers with the extra HUAWEIID_SIGNIN_RESULT. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
