package util;

/**
 * Stands in, under a made-up name, for Kotlin helpers (CollectionsKt's listOf through collections.Lists,
 * Intrinsics.checkNotNullParameter) and hands the project's matrix builders on to app.imagefx.ui.UiUtilsKt,
 * where they are written; translate maps the analytics event names (app.analytics.EventForwarder).
 */
public class Helpers extends collections.Lists {
    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static linalg.Mat3 uniformScaleMatrix(Number scale) {
        return app.imagefx.ui.UiUtilsKt.uniformScaleMatrix(scale);
    }

    public static linalg.Mat3 translateMatrix(Number tx, Number ty) {
        return app.imagefx.ui.UiUtilsKt.translateMatrix(tx, ty);
    }

    /** The entry of targets at the index of name in sources (the analytics event names' short forms), or null without one. */
    public static String translate(String name, String[] sources, String[] targets) {
        for (int i = 0; i < sources.length && i < targets.length; i++) {
            if (sources[i].equals(name)) {
                return targets[i];
            }
        }
        return null;
    }
}
