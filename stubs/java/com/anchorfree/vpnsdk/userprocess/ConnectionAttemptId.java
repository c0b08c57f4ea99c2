/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId (not served by any
 * registry): the id of one connection attempt, written from the project's callers. */
package com.anchorfree.vpnsdk.userprocess;

import java.util.UUID;

public class ConnectionAttemptId {
    private final String id = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }
}
