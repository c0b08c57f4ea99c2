package app.sdk;

import app.common.utils.Preconditions;
import app.sdk.utils.ErrorMapper;
import app.tasks.Promise;
import app.tasks.PromiseSource;
import app.tasks.Task;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;

/**
 * Adapters between callback-style results and Promise-based tasks.
 */
public class Tasks {

  /**
   * Wraps the {@link ResultCallback} into a {@link Task}.
   *
   * @param callback the callback
   * @param <T> the data type
   * @return task that can be used in Promise.continueWith()
   */
  public static <T> Task<T, T> wrapListener(ResultCallback<T> callback) {
    return promise -> {
      // On fault the callback is told first, then the error is rethrown so the chained promise
      // stays faulted.
      if (promise.isFaulted()) {
        callback.failure(ErrorMapper.toVpnError(promise.getError()));
        throw promise.getError();
      } else {

        // A null result fails the precondition check before success is called, so callbacks never
        // receive null here.
        callback.success(Preconditions.checkNotNull(promise.getResult()));
        return promise.getResult();
      }
    };
  }

  /**
   * Wraps the {@link VoidCallback} into a {@link Task}.
   *
   * @param callback the callback
   * @param <T> the data type
   * @return task that can be used in Promise.continueWith()
   */
  public static <T> Task<T, T> wrapCompletion(VoidCallback callback) {
    return new TaskAdapter(callback);
  }

  /**
   * Settles a VoidCallback from a promise: error when faulted, otherwise complete; the return
   * value is always null.
   */
  public static Object dispatchCompletion(VoidCallback callback, Promise promise) {
    if (promise.isFaulted()) {
      callback.error(ErrorMapper.toVpnError(promise.getError()));
    } else {
      callback.complete();
    }
    return null;
  }

  /**
   * ResultCallback whose success or failure settles the promise returned by getTask.
   */
  public static class TaskCompletionSource<T> implements ResultCallback<T> {

    public final PromiseSource<T> subject = new PromiseSource<>();

    @Override
    public void failure(VpnError code) {
      subject.setError(code);
    }

    @Override
    public void success(T data) {
      subject.setResult(data);
    }

    public Promise<T> getTask() {
      return subject.getPromise();
    }
  }

  /**
   * VoidCallback version: complete settles with null, error with the given code.
   */
  public static class CompletionCallback implements VoidCallback {
    public final PromiseSource<Void> subject = new PromiseSource<>();

    @Override
    public void complete() {
      subject.setResult(null);
    }

    @Override
    public void error(VpnError code) {
      subject.setError(code);
    }

    public Promise<Void> getTask() {
      return subject.getPromise();
    }
  }
}
