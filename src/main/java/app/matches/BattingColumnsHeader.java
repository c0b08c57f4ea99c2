package app.matches;

import android.content.Context;

/**
 * The column heading of an innings' batting list.
 */
public class BattingColumnsHeader {

    public Context context;

    public BattingColumnsHeader(Context context) {
        this.context = context;
    }

    /** The column heading under an innings heading. */
    @Override
    public String toString() {
        // The column order matches BatsmanRow's line: runs, balls, fours, sixes.
        return "Batsman  R  B  4s  6s";
    }
}
