/*
 * Records the carrier name and the mobile country and network codes, parsed to ints from the
 * strings CarrierUtils returns.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.CarrierUtils;
import ads.sdk.core.util.Logger;

/**
 * Information snapshot related to device signal
 */
public class SignalInfo {
    public String carrierName;
    public int mobileCountryCode;
    public int mobileNetworkCode;

    public SignalInfo(Context context) {
        this.carrierName = CarrierUtils.getCarrierName(context);
        // A non-numeric or null code throws into the catch below, which only logs. A failed code
        // stays 0, and if mcc fails the mnc lookup is skipped.
        try {
            String mcc = CarrierUtils.getMobileCountryCode(context);
            // An empty string leaves the code at 0 instead of failing the parse; for example "310"
            // becomes 310.
            if (!mcc.isEmpty())
                this.mobileCountryCode = Integer.parseInt(mcc);

            String mnc = CarrierUtils.getMobileNetworkCode(context);
            if (!mnc.isEmpty())
                this.mobileNetworkCode = Integer.parseInt(mnc);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
