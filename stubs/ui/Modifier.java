package ui;

/**
 * Stand-in (stubs/) for Compose's Modifier as the decompiled Java composables name it: an ordered
 * chain of elements that a composable hands to its layout node. The other names of Modifier extend
 * it; AbstractModifier implements them all.
 */
public interface Modifier {
    Modifier then(Modifier other);
}
