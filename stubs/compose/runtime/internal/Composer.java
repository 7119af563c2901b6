package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Jetpack Compose's Composer as the decompiled Java composables name it.
 * Composer2 is the one implementation of the plain stand-in runtime.
 */
public interface Composer extends i_2 {
}
