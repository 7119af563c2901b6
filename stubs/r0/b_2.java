package r0;

/**
 * Stand-in (stubs/) for Compose's CacheDrawScope under its obfuscated name: x the parameters of the
 * current build (size, density, layout direction), y the draw result that the build block sets
 * (onDraw), null until it does.
 */
public class b_2 {
    public j1.e_2 x;
    public Object y;
}
