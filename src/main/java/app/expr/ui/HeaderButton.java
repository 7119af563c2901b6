package app.expr.ui;

/**
 * The labelled header buttons at the head of the parameter panel ("MODIFIERS", "QUICK LOOKS", "EFFECTS"): a
 * clickable column at least minWidth by minHeight on the header's colour, with the named icon (looked up by
 * AssetFiles.iconFor) over the label.
 */
public final class HeaderButton {
    private HeaderButton() {
    }

    public static void show(String label, String icon, float minWidth, float minHeight, long color,
            kotlin.jvm.functions.Function0 onClick, e0.i_2 composer, int changed) {
        ui.Modifier modifier = ui.Modifiers.clickable(ui.Modifiers.background(ui.Modifiers.height(
                ui.Modifiers.width(ui.ModifierCompanion.INSTANCE, minWidth), minHeight), color), onClick);
        kotlin.jvm.functions.Function2<Object, Object, Object> content = (c, flags) -> {
            parser.ExpressionParser.renderIcon(app.media.AssetFiles.iconFor(icon, composer), null, icon, null, 0.0F,
                    composer, 0, 0);
            layout.LayoutPolicies.leaf(composer, null, label);
            return kotlin.Unit.INSTANCE;
        };
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null), modifier,
                content);
    }
}
