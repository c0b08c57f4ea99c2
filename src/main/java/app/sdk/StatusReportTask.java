/*
 * A Callable that captures a connection status, label, credentials and client info at
 * construction, then hands them to StatusReporter.report when called and returns null. Because it
 * captures them, the report can run later, on whatever thread invokes call, with the values taken
 * at creation time.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.concurrent.Callable;

public final class StatusReportTask implements Callable {

  public final StatusReporter handler;
  public final ConnectionStatus status;
  public final String label;
  public final Credentials credentials;
  public final ClientInfo clientInfo;

  public StatusReportTask(
      StatusReporter handler,
      ConnectionStatus status,
      String label,
      Credentials credentials,
      ClientInfo clientInfo) {
    this.handler = handler;
    this.status = status;
    this.label = label;
    this.credentials = credentials;
    this.clientInfo = clientInfo;
  }

  @Override
  public Object call() {
    handler.report(status, label, credentials, clientInfo);
    return null;
  }
}
