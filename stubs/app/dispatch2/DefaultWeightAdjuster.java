package app.dispatch2;

/** Stand-in (stubs/) for Compose's default PlatformResolveInterceptor under a made-up name: keeps the weight as given. */
public class DefaultWeightAdjuster implements WeightAdjuster {
    @Override
    public EvalValueTrue adjustWeight(EvalValueTrue weight) {
        return weight;
    }
}
