package app.sdk.core;

/** Patches a transport's config text. */
public interface Patcher {
    /**
     * Takes the config text and returns the patched text.
     */
    String patch(String config);
}
