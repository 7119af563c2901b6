/*
 * Destination content for the "main" route: it checks the back stack entry for null and composes
 * EffectEditorContent with the captured enabled flag, model, engine and app state. The flags
 * passed on are derived from the change flags of the composable that built the graph.
 */
package app.actions;

import billing.BillingDialogs;
import checks.Intrinsics;
import compose.runtime.internal.Composer;
import compose.CompositionLocal;
import kotlin.Unit;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import functions.ResolutionContentFn;
import androidx.navigation.NavBackStackEntry;
import app.ui2.AbstractLogMessage;

/**
 * Built only by AppNavGraph, which copies the same five values in the same order.
 */
public final class EffectListContent extends AbstractLogMessage implements ResolutionContentFn {
    public final int $$changed;
    public final EditorViewModel $appState;
    public final boolean $enabled;
    public final ShaderEngine $deps;
    public final EditorViewModel2 $model;

    public EffectListContent(boolean z, EditorViewModel2 editorViewModel2, ShaderEngine shaderEngine, EditorViewModel editorViewModel, int i) {
        super(3);
        this.$enabled = z;
        this.$model = editorViewModel2;
        this.$deps = shaderEngine;
        this.$appState = editorViewModel;
        this.$$changed = i;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        NavBackStackEntry it = (NavBackStackEntry) p0;
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        CompositionLocal compositionLocal = BillingDialogs.compositionLocal;
        boolean $enabled2 = this.$enabled;
        EditorViewModel2 $model2 = this.$model;
        ShaderEngine $deps2 = this.$deps;
        EditorViewModel $appState2 = this.$appState;
        int $$changed = this.$$changed;
        // The flags are $$changed shifted right by 6, masked with 14 and ORed with 4672; for
        // example $$changed 0x80 gives (0x80 >> 6) & 14 = 2, then 2 | 4672 = 4674.
        AppScreensKt.EffectEditorContent($enabled2, $model2, $deps2, $appState2, $composer, (($$changed >> 6) & 14) | 4672);
        return Unit.INSTANCE;
    }
}
