package ads.internal.client;

/** Creates the mediation adapters for the remote side (IAdapterCreator). */
public interface AdapterCreator {
}
