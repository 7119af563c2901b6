package app.widgets;

/** Stand-in (stubs/): Compose material's Icon (IconKt) under this name; see material.IconComponents. */
public final class IconKt extends material.IconComponents {
    private IconKt() {
    }
}
