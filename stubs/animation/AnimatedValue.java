package animation;

/**
 * Stand-in (stubs/) for Compose's State as the animation helpers return it (animateValue's result) under a
 * made-up name: a value that can be read, as the stand-in runtime's State.
 */
public interface AnimatedValue extends compose.runtime.internal.r2_2 {
}
