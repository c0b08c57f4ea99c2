/*
 * Holds a shared boxed default of false for an enabled flag.
 */
package ads.internal.client;

public final class DefaultFlags {

    public static final Boolean DEFAULT_ENABLED = false;
}
