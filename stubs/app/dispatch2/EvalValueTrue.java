package app.dispatch2;

/** Stand-in (stubs/) for Compose's FontWeight under a made-up name: a weight of 1..1000 (400 normal), equal by value. */
public final class EvalValueTrue {
    public final int weight;

    public EvalValueTrue(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EvalValueTrue && ((EvalValueTrue) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
