/*
 * Task callbacks, each given the task's x5.Subscription; TaskCallbackDefaults covers every method
 * except onSuccess.
 */
package app.common.base.task.result.callback;

import x5.Subscription;

/** Told of a task's start, its result or failure, and its finish, with the task's subscription. */
public interface TaskCallback {
    void onStart(Subscription subscription);

    void onSuccess(Subscription subscription, Object result);

    void onFailure(Subscription subscription, Throwable error);

    void onFinish(Subscription subscription);
}
