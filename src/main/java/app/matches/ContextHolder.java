package app.matches;

import android.content.Context;

/**
 * Wraps one Context in a public, reassignable field.
 */
public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /** The column heading under an innings heading. */
    @Override
    public String toString() {
        return "Batsman  R  B  4s  6s";
    }
}
