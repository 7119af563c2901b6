package q;

/**
 * Stand-in (stubs/) for Compose's RowScope under an obfuscated name (app.compose.LayoutScope
 * implements it); a is RowScope.weight(modifier, weight).
 */
public interface w0_2 {
    static ui.AbstractModifier a(Object scope, ui.Modifier modifier, float weight) {
        return ui.Modifiers.weight(scope, modifier, weight);
    }
}
