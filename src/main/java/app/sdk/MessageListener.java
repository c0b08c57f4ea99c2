/*
 * Callback that receives a single text message.
 */
package app.sdk;

public interface MessageListener {

  void onMessage(String message);
}
