package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's DisposableEffectScope: the receiver of a DisposableEffect's body. */
public interface DisposableEffectScope {
}
