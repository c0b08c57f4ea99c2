package app.partner.servers;

import com.google.gson.annotations.SerializedName;

/**
 * The partner backend's answer to a sign-in: the session's access token.
 */
public class ConfigResponse {

    /**
     * Left null when the reply has no access_token field.
     */
    @SerializedName("access_token")
    public String accessToken;
}
