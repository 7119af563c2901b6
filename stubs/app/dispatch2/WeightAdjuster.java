package app.dispatch2;

/** Stand-in (stubs/) for Compose's PlatformResolveInterceptor under a made-up name: adjusts a weight before loading. */
public interface WeightAdjuster {
    EvalValueTrue adjustWeight(EvalValueTrue weight);
}
