package app.cymevia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in (stubs/) for Compose material's Scaffold under a made-up name: a column node that composes the top bar,
 * the content (with no inner padding), the bottom bar, the floating action button and the snackbar host (handed the
 * scaffold state's SnackbarHostState), in that order; a null slot is the default, empty one. The drawer is not
 * composed: the stand-in runtime opens none.
 */
public final class AppScaffold {
    private AppScaffold() {
    }

    @SuppressWarnings("unchecked")
    public static void show(Object modifier, Object scaffoldState, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, boolean floatingActionButtonDocked,
            Object drawerContent, boolean drawerGesturesEnabled, Object drawerShape, float drawerElevation,
            long drawerBackgroundColor, long drawerContentColor, long drawerScrimColor, long backgroundColor,
            long contentColor, Object content, e0.i_2 composer, int changed, int changed1, int defaults) {
        Object snackbarHostState = scaffoldState instanceof y.u2_2 ? ((y.u2_2) scaffoldState).b : null;
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null),
                modifier instanceof ui.Modifier ? (ui.Modifier) modifier : ui.ModifierCompanion.INSTANCE,
                (Function2<Object, Object, Object>) (inner, innerChanged) -> {
                    slot(topBar, inner);
                    if (content != null) {
                        ((Function3<Object, Object, Object, Object>) content).invoke(new foundation.PaddingValues(0f, 0f, 0f, 0f), inner, 0);
                    }
                    slot(bottomBar, inner);
                    slot(floatingActionButton, inner);
                    if (snackbarHost != null) {
                        ((Function3<Object, Object, Object, Object>) snackbarHost).invoke(snackbarHostState, inner, 0);
                    }
                    return Unit.INSTANCE;
                });
    }

    @SuppressWarnings("unchecked")
    private static void slot(Object body, Object composer) {
        if (body != null) {
            ((Function2<Object, Object, Object>) body).invoke(composer, 0);
        }
    }
}
