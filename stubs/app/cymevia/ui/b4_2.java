package app.cymevia.ui;

/**
 * Stand-in (stubs/) for the key of Compose animation's Crossfade under its obfuscated name: the value a
 * crossfaded item stands for (compared with equals).
 */
public class b4_2 {
}
