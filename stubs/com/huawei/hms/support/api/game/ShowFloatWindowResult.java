/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hms.support.api.game;

public class ShowFloatWindowResult {
}
