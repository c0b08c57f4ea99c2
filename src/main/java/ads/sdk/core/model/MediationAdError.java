package ads.sdk.core.model;

import com.tapdaq.sdk.TMAdError;

import java.util.Locale;

/**
 * An ad error of the mediation: code and message.
 */
public class MediationAdError extends TMAdError {

    public MediationAdError(int code, String message) {
        super(code, message);
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the code in ASCII digits, e.g. "3 - message".
        return String.format(Locale.ENGLISH, "%d - %s", getErrorCode(), getErrorMessage());
    }
}
