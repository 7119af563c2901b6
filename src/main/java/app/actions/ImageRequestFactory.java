/*
 * Three-argument function with two uses chosen by classId: 0 is route content that shows the
 * engine's memory statistics, and any other value evaluates an image expression at a requested
 * size through ExprEvaluator.interpret. Both read the same ShaderEngine, using its memoryMonitor
 * as the statistics source and, in the evaluation case, as the result cache unless the flag turns
 * caching off.
 */
package app.actions;

import app.bitmap.MediaDataProvider;
import app.cache.NoOpResultCache;
import app.cache.ResultCache;
import checks.Intrinsics;
import compose.runtime.internal.Composer;
import kotlin.Unit;
import app.effects2.ShaderEngine;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalTask;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.ResolutionChooser;
import functions.ResolutionContentFn;
import androidx.navigation.NavBackStackEntry;
import runtime.ComposeRuntime;
import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;

public final class ImageRequestFactory extends AbstractLogMessage implements ResolutionContentFn {
    public final ShaderEngine $deps;
    public final int classId;

    public ImageRequestFactory(ShaderEngine shaderEngine, int i) {
        super(3);
        this.classId = i;
        this.$deps = shaderEngine;
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        int i = this.classId;
        ShaderEngine shaderEngine = this.$deps;
        switch (i) {
            case 0:
                NavBackStackEntry it = (NavBackStackEntry) p0;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter(it, "it");
                // The timestamp state is created with the current time on each invocation and
                // passed together with the memory monitor.
                ChartUtils.showMemoryStats(ComposeRuntime.mutableLongStateOf(System.currentTimeMillis()), shaderEngine.memoryMonitor, composer, 0);
                return Unit.INSTANCE;
            default:
                ExprNode imageExpr = (ExprNode) p0;
                // The second argument is the requested size and the third is a Boolean; a null
                // Boolean fails when it is unboxed.
                int size = ((Number) p1).intValue();
                boolean areEffectsEnabled = (Boolean) p2;
                Intrinsics.checkNotNullParameter(imageExpr, "imageExpr");
                Environment2 env = shaderEngine.env;
                // When the flag is true a fresh NoOpResultCache is used, otherwise results go
                // through the engine's memoryMonitor.
                ResultCache resultCache = areEffectsEnabled ? new NoOpResultCache() : shaderEngine.memoryMonitor;
                int defaultTimeoutMillis = ExprEvaluator.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(env, "env");
                Intrinsics.checkNotNullParameter(resultCache, "cache");
                // The engine's env and storage are used for every call; only the cache and the
                // resolution chooser change with the arguments.
                MediaDataProvider storage = shaderEngine.storage;
                Intrinsics.checkNotNullParameter(storage, "dataProvider");
                // The size argument becomes the resolution chooser for this evaluation. A program that fails gives an
                // error value, as in the pipeline, which the callers (the save dialog's size, the video's frame size) skip.
                return ExprEvaluator.interpret(imageExpr, env, new EvalContext(resultCache, new ResolutionChooser(size), new EvalTask(imageExpr, 1000, 3), storage, null, 3, null, 192));
        }
    }
}
