package app.matches;

import android.content.Context;

/**
 * Wraps one Context in a public, reassignable field.
 */
public class BattingColumnsHeader {

    public Context context;

    public BattingColumnsHeader(Context context) {
        this.context = context;
    }

    /** The column heading under an innings heading. */
    @Override
    public String toString() {
        return "Batsman  R  B  4s  6s";
    }
}
