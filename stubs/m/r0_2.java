package m;

/** Stand-in (stubs/) for Compose's SpringSpec under its obfuscated name (damping ratio, stiffness, visibility threshold); p_2 names it too. */
public final class r0_2 implements b0_2, p_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public r0_2(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
