package androidx.compose.ui.platform;

/**
 * Stand-in (stubs/) for Compose's ViewConfiguration under its obfuscated name; it extends the real
 * ViewConfiguration, and g1_2.p's default value implements both.
 */
public interface j2_2 extends ViewConfiguration {
}
