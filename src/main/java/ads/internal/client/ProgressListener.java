/*
 * Receives progress reports that carry a code plus current and total amounts.
 */
package ads.internal.client;

public interface ProgressListener {
    void onUpdate(int code, long current, long total);
}
