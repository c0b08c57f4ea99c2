package app.partner.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the partner backend reports it.
 */
public class AccountState {

    @SerializedName("carrier_id")
    public String carrierId;

    /**
     * Left false when the reply has no logged_in field.
     */
    @SerializedName("logged_in")
    public boolean loggedIn;
}
