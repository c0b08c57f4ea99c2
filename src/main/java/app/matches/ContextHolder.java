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
}
