/*
 * A bolts Continuation that passes the finished task and the stored callback to
 * CarrierVpnClient.deliverResult and returns null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;
import app.vpn.callbacks.VoidCallback;

public final class ResultHandler implements Continuation {

  public final CarrierVpnClient vpnService;
  public final VoidCallback callback;

  public ResultHandler(CarrierVpnClient vpnService, VoidCallback callback) {
    this.vpnService = vpnService;
    this.callback = callback;
  }

  @Override
  public Object then(Task promise) {
    vpnService.deliverResult(callback, promise);
    return null;
  }
}
