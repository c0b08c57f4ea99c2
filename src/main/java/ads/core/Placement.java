/*
 * Holds the ad settings for one placement: an enabled flag, a ready flag, privacy and consent
 * answers as three-valued TriState fields, a session id with an active flag, an ad unit id,
 * free-form extras, and tag lists keyed by an integer index. Every field is public, so callers can
 * write fields directly and skip the key check that putExtra applies. The consent and privacy
 * fields stay TriState.UNKNOWN until a setter runs. Only hasValidSession combines fields; every
 * other method reads or writes a single field.
 */
package ads.core;

import ads.sdk.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Placement {

    public boolean enabled = false;
    public TriState userSubjectToGdpr = TriState.UNKNOWN;
    public TriState gdprConsent = TriState.UNKNOWN;
    public TriState ageRestrictedUser = TriState.UNKNOWN;

    public String displayName;
    public String adUnitId = null;

    public TriState userSubjectToUSPrivacy = TriState.UNKNOWN;
    public TriState usPrivacy = TriState.UNKNOWN;
    public boolean ready = false;

    public String sessionId = null;
    public boolean sessionActive = false;

    /**
     * putExtra adds Integer, String or Boolean values; getExtras returns this same map, so changes
     * made through it show up here.
     */
    public Map<String, Object> extras = new HashMap<>();

    /**
     * Read through getTags; no method in this class fills it.
     */
    public Map<Integer, List<String>> tagsByIndex = new HashMap<>();

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasValidSession() {
        // All three conditions must hold, so sessionActive true with an empty sessionId gives
        // false; the null check runs first, so isEmpty never runs on null.
        return sessionActive && sessionId != null && !sessionId.isEmpty();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public TriState getAgeRestrictedUser() {
        return ageRestrictedUser;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public TriState getGdprConsent() {
        return gdprConsent;
    }

    public boolean isReady() {
        return ready;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getTags(int sourceIndex) {
        // Returns null both for an absent index and for an index mapped to null, so a caller
        // cannot tell the two apart.
        return tagsByIndex.containsKey(sourceIndex) ? tagsByIndex.get(sourceIndex) : null;
    }

    public TriState getUSPrivacy() {
        return usPrivacy;
    }

    /**
     * Same value as getUSPrivacy; both read usPrivacy.
     */
    @Deprecated
    public TriState getLegacyUSPrivacy() {
        return usPrivacy;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TriState getUserSubjectToGdpr() {
        return userSubjectToGdpr;
    }

    public TriState getUserSubjectToUSPrivacy() {
        return userSubjectToUSPrivacy;
    }

    public void removeExtra(String key) {
        extras.remove(key);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAgeRestrictedUser(TriState ageRestrictedUser) {
        this.ageRestrictedUser = ageRestrictedUser;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGdprConsent(TriState gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setUSPrivacy(TriState usPrivacy) {
        this.usPrivacy = usPrivacy;
    }

    public void putExtra(String key, int value) {
        // A key that ResourceUtil.isValid rejects is dropped silently, with no error and no change
        // to the map.
        if (ResourceUtil.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void putExtra(String key, String value) {
        if (ResourceUtil.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void putExtra(String key, boolean value) {
        if (ResourceUtil.isValid(key)) {
            extras.put(key, value);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserSubjectToGdpr(TriState userSubjectToGdpr) {
        this.userSubjectToGdpr = userSubjectToGdpr;
    }

    public void setUserSubjectToUSPrivacy(TriState userSubjectToUSPrivacy) {
        this.userSubjectToUSPrivacy = userSubjectToUSPrivacy;
    }


}
