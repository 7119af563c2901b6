package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Compose material's swipe-to-dismiss under its obfuscated holder name: b is
 * rememberDismissState(confirmStateChange), a SwipeToDismiss (a box with the background, then the
 * dismissable content, each called with (the row scope, composer, changed)). The stand-in feeds no swipes.
 */
public final class y4_2 {
    private y4_2() {
    }

    public static y.h0_2 b(kotlin.jvm.functions.Function1<Object, Object> confirmStateChange, e0.i_2 composer) {
        return (y.h0_2) runtime.ComposeRuntime.remember(composer,
                () -> new y.h0_2(material.DismissValue.Default, confirmStateChange));
    }

    public static void a(y.h0_2 state, ui.Modifier modifier, java.util.Set<?> directions, Object dismissThresholds,
            Object background, Object dismissContent, e0.i_2 composer, int changed, int defaults) {
        kotlin.jvm.functions.Function2<Object, Object, Object> content = (c, flags) -> {
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) background).invoke(app.compose.LayoutScope.INSTANCE, c, 0);
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) dismissContent).invoke(app.compose.LayoutScope.INSTANCE, c, 0);
            return kotlin.Unit.INSTANCE;
        };
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX,
                alignment.AlignmentConstants.TOP_START), modifier, content);
    }
}
