package n6;

import java.util.Set;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics and a few other Kotlin standard-library and theme
 * helpers that the compiled code calls under this one shrunk name; each member hands on to the real
 * one or does what it did. The same shrunk name is also the base of app.dispatch.DurationHolder.
 */
public class b_2 {
    /** Counter that the code's tasks number themselves with. */
    public static int o;

    protected b_2() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void B(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.createParameterIsNullExceptionMessage: names the method that called the check and the parameter. */
    public static String O(String paramName) {
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName()
                + ", parameter " + paramName;
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void A(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void y(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual. */
    public static boolean u(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.stringPlus. */
    public static String K0(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void M0(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a Result value holds. */
    public static void L0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin.collections.SetsKt.setOf(element). */
    public static <T> Set<T> H0(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** kotlin.collections.SetsKt.setOf(vararg elements). */
    public static <T> Set<T> I0(T[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** PreferenceDataStoreDelegateKt.preferencesDataStore(name): the delegate of the app's one store of that name. */
    public static i3.a_2 z0(String name) {
        return new i3.a_2(name);
    }

    /** Intrinsics.sanitizeStackTrace: drops the frames up to and including those of the named class, then returns the throwable. */
    public static Throwable F0(String classNameToDrop, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /** The boolean value of a theme attribute, or the default when the theme has none (as the material library's resolveBoolean). */
    public static boolean D0(android.content.Context context, int attribute, boolean defaultValue) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(attribute, value, true) && value.type == android.util.TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /** The project's texture size for an aspect ratio and a pixel count (app.core.textureSize). */
    public static app.cache2.Dimension Z(double aspectRatio, int resolution) {
        return app.core.TextureSizeKt.textureSize(aspectRatio, resolution);
    }

    /** ViewTreeLifecycleOwner.set (View.setViewTreeLifecycleOwner). */
    public static void G0(android.view.View view, androidx.lifecycle.LifecycleOwner owner) {
        androidx.lifecycle.ViewTreeLifecycleOwner.set(view, owner);
    }

    /**
     * The bookmarks list's header (KeyframeItems' other kind; app.selector.ItemContent kind 0 restarts it), the sibling of
     * UiUtilsKt.CustomEffectsHeader: the button that deletes the listed bookmarks, as many as its count holds, all of them
     * (DeleteButtonContent 0 names the count, ItemListUpdater 0, "BookmarksView", hands each to glowColor).
     */
    public static void j(Object columnScope, Object viewModel, java.util.List bookmarks, e0.i_2 composer, int changed) {
        compose.runtime.internal.Flag count = runtime.ComposeRuntime.rememberUpdatedState(bookmarks.size(), composer);
        w.v0_2.c(new app.selector.ItemListUpdater((app.effects2.EditorViewModel) viewModel, bookmarks, count, 0), null, true, null, null,
                null, null, null, null, new app.selector.DeleteButtonContent(count, 0), composer, 0, 0);
    }

    /**
     * The composable that animation.ContentLambda kind 2 restarts: (modifier, value, a value callback, a
     * composable slot, a value function, a flag, a value function). Neither its body nor any caller of it is in
     * the tree: a panel that holds the value, as j's.
     */
    public static void i(Object modifier, Object value, ma.k_2 onValueChange, ma.n_2 content, ma.k_2 first, boolean flag, ma.k_2 second,
            e0.i_2 composer, int changed, int defaults) {
        app.colorpicker.ChartUtils.panel(composer, "ValuePanel", value, modifier);
    }
}
