package tokens;

/**
 * Stands in, under a made-up name, for the analytics service's connector listener handle (part of the analytics
 * stand-in): the registry that made it, its kind and the origin name it was registered under.
 */
public final class HandlerToken {
    public final Object registry;
    public final int kind;
    public final String origin;

    public HandlerToken(Object registry, int kind, String origin) {
        this.registry = registry;
        this.kind = kind;
        this.origin = origin;
    }
}
