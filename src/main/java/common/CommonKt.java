package common;

import app.colorpicker.ChartUtils;

/**
 * The editor's main and secondary panels (their bodies are nowhere in the tree: each is a panel node
 * that names itself and holds the view model, as ChartUtils' panels are), and the parameter check
 * the compiled composables call here.
 */
public final class CommonKt {
    private CommonKt() {
    }

    public static void MainPanel(Object viewModel, e0.i_2 composer, int changed) {
        ChartUtils.panel(composer, "MainPanel", viewModel, null);
    }

    public static void SecondaryPanel(Object viewModel, e0.i_2 composer, int changed) {
        ChartUtils.panel(composer, "SecondaryPanel", viewModel, null);
    }

    /** Hands on to kotlin.jvm.internal.Intrinsics.checkNotNullParameter. */
    public static void checkNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
