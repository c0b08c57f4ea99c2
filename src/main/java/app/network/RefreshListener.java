/*
 * Callback with one no-argument method for signalling a refresh.
 */
package app.network;

public interface RefreshListener {
    public void onRefresh();
}
