/* Stand-in for the channel's mobile services (sign-in, game services, update check), which are not rebuilt. */
package com.huawei.hmf.tasks;

/** A task that has already ended, with a result or with an exception; listeners hear of it as they are added. */
public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
