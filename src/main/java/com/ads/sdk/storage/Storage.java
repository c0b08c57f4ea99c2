package com.ads.sdk.storage;

/**
 * Key-value store: values live under a root (a store name) and a key.
 */
public interface Storage {
    /**
     * @param sync true writes at once, false in the background
     */
    void put(String root, String key, String value, boolean sync);

    /**
     * Answers for the same root and key pair that put wrote under.
     */
    boolean contains(String root, String key);

    String get(String root, String key);
}
