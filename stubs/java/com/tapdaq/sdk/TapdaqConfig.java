package com.tapdaq.sdk;

/** Stand-in for Tapdaq's configuration. */
public class TapdaqConfig {
    /**
     * Nothing in this stub reads these settings, unlike the Tapdaq SDK, which passes them on to
     * its networks.
     */
    private STATUS userSubjectToGdpr = STATUS.UNKNOWN;
    private STATUS consentStatus = STATUS.UNKNOWN;
    private STATUS ageRestrictedUserStatus = STATUS.UNKNOWN;
    private boolean autoReloadAds;

    public void setUserSubjectToGdpr(STATUS status) {
        userSubjectToGdpr = status;
    }

    public void setConsentStatus(STATUS status) {
        consentStatus = status;
    }

    public void setAgeRestrictedUserStatus(STATUS status) {
        ageRestrictedUserStatus = status;
    }

    public void setAutoReloadAds(boolean autoReloadAds) {
        this.autoReloadAds = autoReloadAds;
    }
}
