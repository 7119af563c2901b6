package app.cymevia.ui;

/** Stand-in (stubs/) for material's menu defaults under a made-up name: the elevation of a dropdown menu, in dp. */
public final class Defaults {
    public static final float elevation = 8f;

    private Defaults() {
    }
}
