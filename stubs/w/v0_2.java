package w;

/**
 * Stand-in (stubs/) for Compose animation helpers that the shrinker merged into this class under its
 * shrunk name: s0 spring(stiffness, visibilityThreshold) with Kotlin's default mask of spring's three
 * parameters (1 damping ratio, always the default 1 here; 2 stiffness, default 1500; 4 threshold),
 * A0 updateTransition(targetState, label).
 */
public class v0_2 {
    protected v0_2() {
    }

    public static m.r0_2 s0(float stiffness, Object visibilityThreshold, int mask) {
        return new m.r0_2(1f, (mask & 2) != 0 ? 1500f : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** updateTransition: the remembered transition, moved to the target on every pass. */
    public static m.f1_2 A0(Object targetState, String label, e0.i_2 composer, int changed, int defaults) {
        e0.x_2 c = (e0.x_2) composer;
        Object transition = c.B();
        if (!(transition instanceof m.f1_2)) {
            transition = new m.f1_2(targetState);
            c.k0(transition);
        }
        ((m.f1_2) transition).setTarget(targetState);
        return (m.f1_2) transition;
    }
}
