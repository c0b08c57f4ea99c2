/*
 * Bolts continuation that, once its antecedent task finishes, asks TunnelService to apply an app
 * policy for a package, passing the stored reason and extras plus the finished task; it yields
 * null as its own result.
 */
package vpn.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import bolts.Task;
import bolts.Continuation;

public final class ApplyPolicyTask implements Continuation {

    public final TunnelService service;
    public final String packageName;
    public final String reason;
    public final AppPolicy policy;
    public final Bundle extras;

    public ApplyPolicyTask(TunnelService service, String packageName, String reason, AppPolicy policy, Bundle extras) {
        this.service = service;
        this.packageName = packageName;
        this.reason = reason;
        this.policy = policy;
        this.extras = extras;
    }

    @Override
    public final Object then(Task next) {
        service.applyPolicy(packageName, reason, policy, extras, next);
        return null;
    }
}
