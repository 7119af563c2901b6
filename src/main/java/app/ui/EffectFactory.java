/*
 * Builds a DrawCommand for an interaction source during composition.
 */
package app.ui;

import compose.runtime.internal.Composer;

public interface EffectFactory {
    DrawCommand create(androidx.compose.foundation.interaction.InteractionSource interactionSource, Composer composer);
}
