package app.sdk.core;

import android.os.Bundle;

import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;

/** Reads a credentials request out of the start's extras. */
public interface CredentialsRequestFactory {
    /**
     * Builds the request from the extras passed when the VPN starts.
     */
    CredentialsRequest fromBundle(Bundle extras);

    String getParentCaid(CredentialsRequest request, ConnectionAttemptId attemptId, boolean withConfig);
}
