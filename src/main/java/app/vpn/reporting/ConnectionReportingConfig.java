/*
 * Holds three millisecond timings for connection reporting as an immutable value with
 * field-by-field equality, plus a shared default instance.
 */
package app.vpn.reporting;

import java.util.concurrent.TimeUnit;

public class ConnectionReportingConfig {

    /**
     * Built once: a 1000 ms start delay, a 30000 ms details delay and a 5000 ms cancel threshold,
     * returned by getDefault.
     */
    public static final ConnectionReportingConfig DEFAULT =
            new ConnectionReportingConfig(TimeUnit.SECONDS.toMillis(1),
                    TimeUnit.SECONDS.toMillis(30),
                    TimeUnit.SECONDS.toMillis(5));
    public final long connectionStartDelay;
    public final long connectionStartDetailsDelay;
    public final long cancelThreshold;

    public ConnectionReportingConfig(final long connectionStartDelay,
                                     final long connectionStartDetailsDelay,
                                     final long cancelThreshold) {
        this.connectionStartDelay = connectionStartDelay;
        this.connectionStartDetailsDelay = connectionStartDetailsDelay;
        this.cancelThreshold = cancelThreshold;
    }

    public static ConnectionReportingConfig getDefault() {
        return DEFAULT;
    }

    public long getCancelThreshold() {
        return cancelThreshold;
    }

    public long getConnectionStartDelay() {
        return connectionStartDelay;
    }

    public long getConnectionStartDetailsDelay() {
        return connectionStartDetailsDelay;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // only exact instances of this class compare equal
        if (o == null || ConnectionReportingConfig.class != o.getClass()) {
            return false;
        }

        final ConnectionReportingConfig that = (ConnectionReportingConfig) o;

        // Fields are compared exactly, so configs that differ by one millisecond in any field are
        // unequal.
        if (connectionStartDelay != that.connectionStartDelay) {
            return false;
        }
        if (connectionStartDetailsDelay != that.connectionStartDetailsDelay) {
            return false;
        }
        return cancelThreshold == that.cancelThreshold;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, then combined with
        // multiplier 31 over the same three fields that equals compares. For DEFAULT the high bits
        // are zero, so the hash is (1000*31+30000)*31+5000 = 1896000.
        int result = (int) (connectionStartDelay ^ (connectionStartDelay >>> 32));
        result = 31 * result + (int) (connectionStartDetailsDelay ^ (connectionStartDetailsDelay >>> 32));
        result = 31 * result + (int) (cancelThreshold ^ (cancelThreshold >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ConnectionReportingConfig{" +
                "connectionStartDelay=" + connectionStartDelay +
                ", connectionStartDetailsDelay=" + connectionStartDetailsDelay +
                ", cancelThreshold=" + cancelThreshold +
                '}';
    }
}
