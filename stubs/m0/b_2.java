package m0;

/**
 * Stand-in (stubs/) for a Compose internal under its obfuscated name that the shrunk lambda
 * app.compose.ComposeLambda (case 3) only casts its first argument to; it has no members there.
 */
public class b_2 {
}
