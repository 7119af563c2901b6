package runtime;

/** Stand-in (stubs/) for Compose's MovableContentState under a made-up name (the state of moved content). */
public final class MovableState {
}
