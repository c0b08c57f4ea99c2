package app.partner.model;

/**
 * What a sign-in for credentials sends: the access token and the country asked for.
 */
public class LoginInfo {

    public final String token;
    /**
     * A null country is sent as an empty value.
     */
    public final String country;

    public LoginInfo(String token, String country) {
        this.token = token;
        this.country = country;
    }
}
