package ui;

/**
 * Stand-in (stubs/) for Compose's Modifier as the decompiled Java composables name it: an ordered
 * chain of elements that a composable hands to its layout node. The other names of Modifier extend
 * it; AbstractModifier implements them all. It is also one element of the real Modifier, so that the Java
 * composables can hand a stand-in modifier to the Kotlin @Composable functions and real composables.
 */
public interface Modifier extends androidx.compose.ui.Modifier.Element {
    Modifier then(Modifier other);
}
