package s0;

/**
 * Stand-in (stubs/) for Compose's FocusStateImpl under its obfuscated name: the four states of a focus
 * target; a() is isFocused (Active or Captured).
 */
public enum n_2 implements m_2 {
    Active, ActiveParent, Captured, Inactive;

    public boolean a() {
        return this == Active || this == Captured;
    }

    @Override
    public boolean isFocused() {
        return a();
    }

    @Override
    public boolean getHasFocus() {
        return this != Inactive;
    }

    @Override
    public boolean isCaptured() {
        return this == Captured;
    }
}
