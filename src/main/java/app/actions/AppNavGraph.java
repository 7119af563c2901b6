/*
 * Builds the navigation graph that NavHost runs: invoked with the NavGraphBuilder receiver, it
 * registers 16 composable destinations, one per route string from "main" to "uitests". Thirteen
 * routes wrap a content object, built from the captured editor state, view model, engine and
 * flags, in a composableLambdaInstance with its own fixed key, and three reuse shared
 * ComposableSingletons content. BigLabScreenContent creates one of these on each non-skipped
 * composition and names "main" as the start route, so that route must stay registered here.
 */
package app.actions;

import checks.Intrinsics;
import kotlin.Unit;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import functions.Evaluator;
import animation.ComposeLambda;
import animation.ComposedLambda;
import androidx.navigation.NavGraphBuilder;
import screens.Ui2Kt;
import app.ui2.AbstractLogMessage;
import ui.ComposableLambdas;

/**
 * Carries the five values that only the "main" destination needs in full; the other routes each
 * take a subset of them.
 */
public final class AppNavGraph extends AbstractLogMessage implements Evaluator {
    public final EditorViewModel $appState;
    public final boolean $enabled;
    public final ShaderEngine $deps;
    public final EditorViewModel2 $model;
    /**
     * Change flags from the enclosing composable, forwarded unchanged to EffectListContent.
     */
    public final int $$changed;

    public AppNavGraph(boolean z, EditorViewModel2 editorViewModel2, ShaderEngine shaderEngine, EditorViewModel editorViewModel, int i) {
        super(1);
        this.$enabled = z;
        this.$model = editorViewModel2;
        this.$deps = shaderEngine;
        this.$appState = editorViewModel;
        this.$$changed = i;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object p0) {
        NavGraphBuilder $this$NavHost = (NavGraphBuilder) p0;
        Intrinsics.checkNotNullParameter($this$NavHost, "$this$NavHost");
        // EffectListContent gets all five captured values and derives its own flags from
        // $$changed.
        Ui2Kt.composable($this$NavHost, "main", ComposableLambdas.composableLambdaInstance(-575943665, new EffectListContent(this.$enabled, this.$model, this.$deps, this.$appState, this.$$changed), true));
        // PurchaseScreenContent's last argument selects its screen: 0 shows the in-app purchase
        // plans, while "custom_effects" passes 1 to get the custom group panel.
        Ui2Kt.composable($this$NavHost, "purchase", ComposableLambdas.composableLambdaInstance(2058038982, new PurchaseScreenContent(this.$appState, this.$model, 0), true));
        // Each NavigationCallbackLambda route passes the app state with its own integer, the
        // values 0 to 6 each used once across the graph.
        Ui2Kt.composable($this$NavHost, "bookmarks", ComposableLambdas.composableLambdaInstance(1973229511, new NavigationCallbackLambda(this.$appState, 2), true));
        Ui2Kt.composable($this$NavHost, "custom_effects", ComposableLambdas.composableLambdaInstance(1888420040, new PurchaseScreenContent(this.$appState, this.$model, 1), true));
        Ui2Kt.composable($this$NavHost, "create_custom_effect", ComposableLambdas.composableLambdaInstance(1803610569, new NavigationCallbackLambda(this.$appState, 3), true));
        // The image export route is the only one that passes the engine to a ComposedLambda.
        Ui2Kt.composable($this$NavHost, "img-export", ComposableLambdas.composableLambdaInstance(1718801098, new ComposedLambda(this.$appState, 12, this.$deps), true));
        Ui2Kt.composable($this$NavHost, "video", ComposableLambdas.composableLambdaInstance(1633991627, new NavigationCallbackLambda(this.$appState, 4), true));
        Ui2Kt.composable($this$NavHost, "video-compute", ComposableLambdas.composableLambdaInstance(1549182156, new NavigationCallbackLambda(this.$appState, 5), true));
        Ui2Kt.composable($this$NavHost, "video-test", ComposableLambdas.composableLambdaInstance(1464372685, new NavigationCallbackLambda(this.$appState, 6), true));
        // "log", "changelog" and "cortest" reuse shared ComposableSingletons content instead of building a
        // new wrapper.
        Ui2Kt.composable($this$NavHost, "log", ComposableSingletons.firstDestination);
        // The settings route depends only on $model.
        Ui2Kt.composable($this$NavHost, "settings", ComposableLambdas.composableLambdaInstance(-1230918964, new ComposeLambda(7, this.$model), true));
        Ui2Kt.composable($this$NavHost, "faq", ComposableLambdas.composableLambdaInstance(-1315728435, new NavigationCallbackLambda(this.$appState, 0), true));
        Ui2Kt.composable($this$NavHost, "changelog", ComposableSingletons.secondDestination);
        // ImageRequestFactory with classId 0 ignores the back stack entry and shows the engine's
        // memory statistics.
        Ui2Kt.composable($this$NavHost, "cache", ComposableLambdas.composableLambdaInstance(-1485347377, new ImageRequestFactory(this.$deps, 0), true));
        Ui2Kt.composable($this$NavHost, "cortest", ComposableSingletons.thirdDestination);
        Ui2Kt.composable($this$NavHost, "uitests", ComposableLambdas.composableLambdaInstance(-1654966319, new NavigationCallbackLambda(this.$appState, 1), true));
        // The builder lambda has no result of its own, so Unit is returned.
        return Unit.INSTANCE;
    }
}
