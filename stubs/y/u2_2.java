package y;

/**
 * Stand-in (stubs/) for Compose material's ScaffoldState under its obfuscated name: b is its snackbar host
 * state, the real material SnackbarHostState.
 */
public final class u2_2 {
    public final androidx.compose.material.SnackbarHostState b = new androidx.compose.material.SnackbarHostState();
}
