package app.sdk;

import app.tasks.Promise;
import app.tasks.Task;
import app.vpn.callbacks.VoidCallback;

/**
 * Task that hands a settled promise and its callback to the VPN client and always returns null.
 */
public final class ResultHandler implements Task {

  public final CarrierVpnClient vpnService;
  public final VoidCallback callback;

  public ResultHandler(CarrierVpnClient vpnService, VoidCallback callback) {
    this.vpnService = vpnService;
    this.callback = callback;
  }

  @Override
  public Object apply(Promise promise) {
    vpnService.deliverResult(callback, promise);
    return null;
  }
}
