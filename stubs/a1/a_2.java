package a1;

/**
 * Stands in for Compose UI's HapticFeedback under its shrunk name, as LocalHapticFeedback
 * (androidx.compose.ui.platform.g1_2.i) gives it; a1.b_2 names the same interface with its member.
 */
public interface a_2 {
}
