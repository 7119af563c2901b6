package e1;

/** Stand-in (stubs/) for Compose's RequestDisallowInterceptTouchEvent under its obfuscated name: x is the filter it is linked to. */
public final class e0_2 {
    public a0 x;
}
