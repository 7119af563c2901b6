/*
 * Three states: an effect prompt is shown, hidden, or replaced by an unlock prompt.
 */
package app.effects2;

public enum EffectPromptVisibility {
    Visible,
    Invisible,
    UnlockEffectPrompt
}
