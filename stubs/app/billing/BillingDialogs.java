package app.billing;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (stubs/) for Compose foundation's LazyColumn under a made-up name: the content adds its intervals to
 * app.lazy.ContentBuilder (foundation's LazyListScopeImpl under a made-up name), and the stand-in list scope
 * (r.j0_2) composes their items, in order, in one column node. Padding, arrangement, alignment, fling and scroll
 * settings are taken and not used (the stand-in scrolls nothing).
 */
public final class BillingDialogs {
    private BillingDialogs() {
    }

    public static void render(app.modifiers.Modifier modifier, app.animation.LazyListState state,
            app.compose.PlacementScope contentPadding, boolean reverseLayout,
            app.compose.VerticalArrangement verticalArrangement, app.modifiers.Density horizontalAlignment,
            app.dispatch.ScrollConfig flingBehavior, boolean userScrollEnabled, Function1 content,
            e0.i_2 composer, int changed, int defaults) {
        app.lazy.ContentBuilder list = new app.lazy.ContentBuilder();
        content.invoke(list);
        r.j0_2 scope = new r.j0_2();
        for (int i = 0; i < list.items.getSize(); i += list.items.get(i).getSize()) {
            r.j0_2.items(scope, list.items.get(i).getSize(), ((app.lazy.AppStorage) list.items.get(i).getValue()).item);
        }
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.columnMeasurePolicy(composer), modifier, scope);
    }
}
