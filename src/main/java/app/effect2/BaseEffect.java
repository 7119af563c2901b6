package app.effect2;

/**
 * Base of the effects that a parameter falls back to (FilterConfig's fallback, set by
 * withDefaultOption to DefaultEffect); they are kept as given and compared by identity.
 */
public abstract class BaseEffect {
}
