package ads.internal.client;

/** A generated lite message. */
public interface ProtoMessage {
}
