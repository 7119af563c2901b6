package a1;

/**
 * Stands in for Compose UI's HapticFeedback under its shrunk name (the real performHapticFeedback takes a value
 * class, so its JVM name is mangled): a is performHapticFeedback, with the type's int (0 = LongPress).
 */
public interface b_2 extends a_2 {
    void a(int type);
}
