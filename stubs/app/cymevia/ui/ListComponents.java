package app.cymevia.ui;

/** Stand-in (stubs/) for Compose material's Text under a made-up holder name; see material.TextComponent. */
public class ListComponents extends material.TextComponent {
    protected ListComponents() {
    }
}
