/*
 * Turns the callback-based AuthApi calls for credentials, login status and account state into
 * bolts Task objects.
 */
package app.sdk;

import com.anchorfree.partner.api.response.Credentials;

import app.partner.model.AccountState;
import bolts.Task;

public class AuthRequests {

    public final AuthApi api;

    public AuthRequests(AuthApi api) {
        this.api = api;
    }

    public Task<Credentials> getCredentials() {
        // The Tasks.TaskCompletionSource acts as the callback: success sets the task's result and
        // failure sets its error. The api should complete it only once, because bolts rejects a
        // second completion.
        Tasks.TaskCompletionSource<Credentials> taskCompletionSource = new Tasks.TaskCompletionSource<>();
        api.fetchCredentials(taskCompletionSource);
        return taskCompletionSource.getTask();
    }

    public Task<Boolean> isLoggedIn() {
        Tasks.TaskCompletionSource<Boolean> taskCompletionSource = new Tasks.TaskCompletionSource<>();
        api.fetchLoggedIn(taskCompletionSource);
        return taskCompletionSource.getTask();
    }

    public Task<AccountState> getState() {
        Tasks.TaskCompletionSource<AccountState> source = new Tasks.TaskCompletionSource<>();
        api.fetchState(source);
        return source.getTask();
    }

}
