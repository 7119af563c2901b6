package app.effects2;

/** The menu's screen while none is open (MenuState.currentScreen). */
public final class EmptyObject {
    /**
     * Single shared instance with no state of its own.
     */
    public static final EmptyObject INSTANCE = new EmptyObject();
}
