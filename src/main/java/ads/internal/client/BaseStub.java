package ads.internal.client;

/** One object the client builds: from the remote creator, from the client API, or a default. */
public abstract class BaseStub {
    public abstract Object createDefault();

    public abstract Object createOfflineUtils();

    /**
     * Variant that builds the utilities through the given client API.
     */
    public abstract Object createOfflineUtilsWithLoader(AdClientApi clientApi);
}
