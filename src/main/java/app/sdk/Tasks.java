package app.sdk;

import app.core.util.checks.Checks;
import bolts.Task;
import bolts.Continuation;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;

/**
 * Adapters between callback-style results and Promise-based tasks.
 */
public class Tasks {

  /**
   * Wraps the {@link ResultCallback} into a {@link Continuation}.
   *
   * @param callback the callback
   * @param <T> the data type
   * @return task that can be used in Task.continueWith()
   */
  public static <T> Continuation<T, T> wrapListener(ResultCallback<T> callback) {
    return promise -> {
      // On fault the callback is told first, then the error is rethrown so the chained promise
      // stays faulted.
      if (promise.isFaulted()) {
        callback.failure(VpnError.cast(promise.getError()));
        throw promise.getError();
      } else {

        // A null result fails the precondition check before success is called, so callbacks never
        // receive null here.
        callback.success(Checks.checkNotNull(promise.getResult()));
        return promise.getResult();
      }
    };
  }

  /**
   * Wraps the {@link VoidCallback} into a {@link Continuation}.
   *
   * @param callback the callback
   * @param <T> the data type
   * @return task that can be used in Task.continueWith()
   */
  public static <T> Continuation<T, T> wrapCompletion(VoidCallback callback) {
    return new TaskAdapter(callback);
  }

  /**
   * Settles a VoidCallback from a promise: error when faulted, otherwise complete; the return
   * value is always null.
   */
  public static Object dispatchCompletion(VoidCallback callback, Task promise) {
    if (promise.isFaulted()) {
      callback.error(VpnError.cast(promise.getError()));
    } else {
      callback.complete();
    }
    return null;
  }

  /**
   * ResultCallback whose success or failure settles the promise returned by getTask.
   */
  public static class TaskCompletionSource<T> implements ResultCallback<T> {

    public final bolts.TaskCompletionSource<T> subject = new bolts.TaskCompletionSource<>();

    @Override
    public void failure(VpnError error) {
      subject.setError(error);
    }

    @Override
    public void success(T data) {
      subject.setResult(data);
    }

    public Task<T> getTask() {
      return subject.getTask();
    }
  }

  /**
   * VoidCallback version: complete settles with null, error with the given code.
   */
  public static class CompletionCallback implements VoidCallback {
    public final bolts.TaskCompletionSource<Void> subject = new bolts.TaskCompletionSource<>();

    @Override
    public void complete() {
      subject.setResult(null);
    }

    @Override
    public void error(VpnError error) {
      subject.setError(error);
    }

    public Task<Void> getTask() {
      return subject.getTask();
    }
  }
}
