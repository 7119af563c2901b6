package b2;

/** Stand-in (stubs/) for Compose's LayoutDirection under its obfuscated name; unit.Direction implements it. */
public interface j_2 extends unit.LayoutDirection {
    unit.Direction Ltr = unit.Direction.Ltr;
    unit.Direction Rtl = unit.Direction.Rtl;
}
