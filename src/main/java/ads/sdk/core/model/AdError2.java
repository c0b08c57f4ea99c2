package ads.sdk.core.model;

import com.tapdaq.sdk.TMAdError;

import java.util.Locale;

/**
 * An ad error of the mediation: code and message.
 */
public class AdError2 extends TMAdError {

    public AdError2(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%d - %s", getErrorCode(), getErrorMessage());
    }
}
