/*
 * Backend operations for account state, server configuration, credentials, login status and login,
 * each reporting asynchronously through a ResultCallback rather than returning a value.
 * AuthRequests adapts three of them into bolts tasks.
 */
package app.sdk;

import com.anchorfree.partner.api.response.Credentials;

import app.partner.config.ConfigManager;
import app.partner.model.AccountState;
import app.partner.model.LoginInfo;
import app.partner.servers.ConfigResponse;
import app.vpn.callbacks.ResultCallback;

public interface AuthApi {

    void fetchState(ResultCallback<AccountState> callback);

    void fetchServers(ConfigManager manager, ResultCallback<ConfigResponse> callback);

    void fetchCredentials(ResultCallback<Credentials> callback);

    void fetchLoggedIn(ResultCallback<Boolean> callback);

    void login(LoginInfo info, ResultCallback<Credentials> callback);

}
