/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.support.api.hwid;

public class HuaweiIdSignInOptions {
    public static final HuaweiIdSignInOptions DEFAULT_GAMES_SIGN_IN = new HuaweiIdSignInOptions();

    public static class Builder {
        private final HuaweiIdSignInOptions options;

        public Builder(HuaweiIdSignInOptions options) {
            this.options = options;
        }

        public HuaweiIdSignInOptions build() {
            return options;
        }
    }
}
