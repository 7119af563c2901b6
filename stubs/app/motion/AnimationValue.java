package app.motion;

/**
 * Stand-in (stubs/) for the parent data of Compose foundation's animateItemPlacement modifier under a
 * made-up name: a lazy item whose child carries it has its placement animated, with this spec.
 */
public final class AnimationValue {
    public final Object placementSpec;

    public AnimationValue(Object placementSpec) {
        this.placementSpec = placementSpec;
    }
}
