/*
 * Shared strings: the "1"/"0" flags compared against server fields, the app's display name, and a
 * timeout message.
 */
package app.network;

public class AppConstants {

    public static String flagOn = "1";
    public static String flagOff = "0";
    public static String appName = "Fantasy Team11";
    public static String timeoutMessage = "Oops! This service is taking too much time to respond. please check your internet connection & try again.";

}
