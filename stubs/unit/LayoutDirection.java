package unit;

/**
 * Stand-in (stubs/): Compose's LayoutDirection as the decompiled Java composables name it. The real
 * one is an enum, so the names are interfaces that Direction's two values implement.
 */
public interface LayoutDirection {
    int ordinal();
}
