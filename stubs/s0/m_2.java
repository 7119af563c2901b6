package s0;

/** Stand-in (stubs/) for Compose's FocusState under its obfuscated name: is the real FocusState. */
public interface m_2 extends androidx.compose.ui.focus.FocusState {
}
