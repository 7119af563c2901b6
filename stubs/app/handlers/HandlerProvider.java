package app.handlers;

/**
 * Stands in for the analytics service's connector interface (part of the analytics stand-in, not rebuilt): the type
 * that app.handlers.HandlerRegistry is known by. It declares nothing that the app calls.
 */
public interface HandlerProvider {
}
