package app.core.vpn.logging;

import android.util.Log;

/**
 * The SDK's tagged log.
 */
public class Logger {
    /**
     * Volatile, so an owner attached on one thread is seen by every other thread.
     */
    private static volatile Object sink;
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    /** Keeps the object the SDK's log belongs to (the VPN service of the process). */
    public static void attach(Object owner) {
        sink = owner;
    }

    /**
     * With no args the format is logged as it is, so a "%" in it is never parsed; a null format
     * logs "null".
     */
    public void debug(String format, Object... args) {
        Log.d(tag, args.length == 0 ? String.valueOf(format) : String.format(format, args));
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }
}
