/*
 * Returns a tag that passes ResourceUtil.isValid, and otherwise logs it and falls back to the
 * fixed tag.
 */
package ads.core;

import ads.sdk.core.util.Logger;
import ads.sdk.core.util.ResourceUtil;

import java.util.Locale;

public class PlacementTags {

    public static String validateTag(String tag) {

        // If tag is valid return it else return "default"
        if (ResourceUtil.isValid(tag)) {
            return tag;
        } else {
            // Locale.ENGLISH keeps the message independent of the device locale; a null tag prints
            // as null.
            Logger.log(String.format(Locale.ENGLISH, "Placement Tag: \"%s\" invalid, using \"default\"", tag));
            return "default";
        }
    }

}
