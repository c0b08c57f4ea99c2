package ads.internal.client;

/** The client's builder of remote-created objects. */
public final class AdClientHelper {
}
