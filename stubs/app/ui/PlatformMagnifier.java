package app.ui;

/**
 * Stand-in (stubs/) for Compose foundation's PlatformMagnifier under a made-up name (the real one's
 * members are name-mangled): update shows the magnifier at sourceCenter, magnifierCenter and zoom.
 */
public interface PlatformMagnifier {
    void update(long sourceCenter, long magnifierCenter, float zoom);

    void dismiss();
}
