/*
 * Captures the short display name and id of the default time zone; the context argument is not
 * used.
 */
package app.report.device;

import android.content.Context;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Information snapshot related to device timezone
 */
public class TimeZoneInfo {
    public String displayName;
    public String id;

    public TimeZoneInfo(Context context) {
        TimeZone timeZone = new GregorianCalendar().getTimeZone();
        // false selects the standard-time name even during daylight saving, and SHORT gives the
        // abbreviated form.
        this.displayName = timeZone.getDisplayName(false, TimeZone.SHORT);
        this.id = timeZone.getID();
    }
}
