package ads.core;

import ads.sdk.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain mutable holder for one placement's state. Fields are public, so setters and direct writes
 * both change the same values.
 */
public class Placement {

    public boolean enabled = false;
    public TriState primaryStatus = TriState.UNKNOWN;
    public TriState secondaryStatus = TriState.UNKNOWN;
    public TriState tertiaryStatus = TriState.UNKNOWN;

    public String displayName;
    public String adUnitId = null;

    public TriState fallbackStatus = TriState.UNKNOWN;
    public TriState loadStatus = TriState.UNKNOWN;
    public boolean ready = false;

    public String sessionId = null;
    public boolean sessionActive = false;

    public Map<String, Object> extras = new HashMap<>();

    public Map<Integer, List<String>> tagsByIndex = new HashMap<>();

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True only when the session is flagged active and the id is non-null and non-empty; a stale
     * id alone does not count.
     */
    public boolean hasValidSession() {
        return sessionActive && sessionId != null && !sessionId.isEmpty();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public TriState getTertiaryStatus() {
        return tertiaryStatus;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public TriState getSecondaryStatus() {
        return secondaryStatus;
    }

    public boolean isReady() {
        return ready;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns null, not an empty list, when the index has no entry.
     */
    public List<String> getTags(int sourceIndex) {
        return tagsByIndex.containsKey(sourceIndex) ? tagsByIndex.get(sourceIndex) : null;
    }

    public TriState getLoadStatus() {
        return loadStatus;
    }

    /**
     * Same value as getLoadStatus; both read loadStatus.
     */
    @Deprecated
    public TriState getLegacyLoadStatus() {
        return loadStatus;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TriState getPrimaryStatus() {
        return primaryStatus;
    }

    public TriState getFallbackStatus() {
        return fallbackStatus;
    }

    /**
     * Removing a missing key is a no-op.
     */
    public void removeExtra(String key) {
        extras.remove(key);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setTertiaryStatus(TriState tertiaryStatus) {
        this.tertiaryStatus = tertiaryStatus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSecondaryStatus(TriState secondaryStatus) {
        this.secondaryStatus = secondaryStatus;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLoadStatus(TriState loadStatus) {
        this.loadStatus = loadStatus;
    }

    /**
     * Keys failing ResourceUtil.isValid are dropped silently, so a put can leave extras unchanged
     * with no error.
     */
    public void putExtra(String key, int value) {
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

    public void setPrimaryStatus(TriState primaryStatus) {
        this.primaryStatus = primaryStatus;
    }

    public void setFallbackStatus(TriState fallbackStatus) {
        this.fallbackStatus = fallbackStatus;
    }


}
