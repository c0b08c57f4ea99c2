package app.sdk.vpn;

import com.anchorfree.toolkit.clz.ClassSpec;

import app.sdk.core.CredentialsRequest;

/** Makes the validators a credentials load runs first. */
public interface ValidatorFactory {
    Validator create(ClassSpec spec);

    interface Validator {
        /**
         * Called with the carrier and the request before credentials load.
         */
        void validate(String carrierId, boolean withConfig, CredentialsRequest request);
    }
}
