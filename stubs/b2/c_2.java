package b2;

/** Stand-in (stubs/) for Compose's DensityImpl under its obfuscated name; see unit.DensityValue. */
public class c_2 extends unit.DensityValue {
    public c_2(float density, float fontScale) {
        super(density, fontScale);
    }
}
