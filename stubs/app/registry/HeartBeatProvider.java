package app.registry;

/**
 * Stands in for the analytics service's heartbeat controller interface (part of the analytics stand-in, not rebuilt):
 * the type that app.registry.HeartBeatClient is registered under. It declares nothing that the app calls.
 */
public interface HeartBeatProvider {
}
