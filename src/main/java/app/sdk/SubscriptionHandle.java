/*
 * Pairs the bus with one listener as the bus's Registration, identifying which subscription the
 * handle stands for.
 */
package app.sdk;

/** One listener's subscription to the BroadcastBus. */
public final class SubscriptionHandle implements BroadcastBus.Registration {
    public final BroadcastBus bus;
    public final EventListener listener;

    public SubscriptionHandle(BroadcastBus bus, EventListener listener) {
        this.bus = bus;
        this.listener = listener;
    }
}
