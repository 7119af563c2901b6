package magnifier;

/**
 * Stand-in (stubs/) for Compose foundation's selection-magnifier constants under a made-up name (x.q_2 is
 * the same holder under its obfuscated name): animationSpec is the magnifier's spring (damping 1,
 * stiffness 1500, visibility threshold Offset(0.01, 0.01)).
 */
public final class MagnifierDefaults {
    public static final m.r0_2 animationSpec = new m.r0_2(1f, 1500f, new t0.c_2(t0.c_2.pack(0.01f, 0.01f)));

    private MagnifierDefaults() {
    }
}
