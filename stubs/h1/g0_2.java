package h1;

/** Stand-in (stubs/) for Compose's MeasureResult under its obfuscated name; layout.MeasuredLayout implements it. */
public interface g0_2 extends layout.MeasureResult {
    /** d = placeChildren. */
    default void d() {
        placeChildren();
    }
}
