package ads.sdk.core.util;

import android.content.Context;

/**
 * Resource lookups by name, and the check for tag names.
 */
public class ResourceUtil {

    public static int getResourceId(Context context, String type, String name) {
        // Returns 0 when no resource of that name and type exists in the app's package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * A tag is valid when it is non-empty and holds only letters, digits, '_' and '-'.
     */
    public static boolean isValid(String tag) {
        return tag != null && tag.matches("[A-Za-z0-9_-]+");
    }
}
