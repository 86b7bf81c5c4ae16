/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
