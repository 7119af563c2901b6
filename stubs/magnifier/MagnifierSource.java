package magnifier;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldSelectionManager as the text-field magnifier passes
 * it along (to app.ui.FlowActionLambda kind 3, which reads it under its obfuscated name x.y_2), under a
 * made-up name; nothing is called on it here.
 */
public interface MagnifierSource {
}
