/*
 * Reads the mobile carrier's name and splits the network operator code into its first three digits
 * (country) and the rest (network). A short or missing code yields an empty string.
 */
package com.ads.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Mobile carrier facts; the codes come from the network operator ("MCC" + "MNC").
 */
public class CarrierUtils {

    public static String getCarrierName(Context context) {
        return manager(context).getNetworkOperatorName();
    }

    public static String getMobileCountryCode(Context context) {
        String operator = manager(context).getNetworkOperator();
        // For example, the operator "12345" gives "123". A code shorter than three characters
        // gives "".
        return operator == null || operator.length() < 3 ? "" : operator.substring(0, 3);
    }

    public static String getMobileNetworkCode(Context context) {
        String operator = manager(context).getNetworkOperator();
        // For the same "12345", the network part is "45". Three characters or fewer give "", since
        // at least one network digit is required.
        return operator == null || operator.length() < 4 ? "" : operator.substring(3);
    }

    private static TelephonyManager manager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
