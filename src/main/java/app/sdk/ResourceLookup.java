/*
 * Resolves a resource id by name, type and package through Resources.getIdentifier, which returns
 * 0 when nothing matches.
 */
package app.sdk;

import android.content.res.Resources;

public class ResourceLookup {

    public static int getResourceId(Resources res, String packageName, String defType, String name) {
        return res.getIdentifier(name, defType, packageName);
    }
}
