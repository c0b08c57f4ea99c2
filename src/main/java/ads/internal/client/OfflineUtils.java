package ads.internal.client;

/** The offline utilities of the ads module (IOfflineUtils). */
public interface OfflineUtils {
}
