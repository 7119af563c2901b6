package h6;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Stands in for Kotlin standard-library helpers (CollectionsKt, MapsKt) that the shrinker merged into
 * this class under its shrunk name; each member hands on to the real function in its comment.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 {
    /** An icon cache field (SingletonLambda builds its icon once and keeps it here). */
    public static y0.e_2 x;

    /** listOf(vararg elements). */
    public static List F0(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element). */
    public static List E0(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** mutableListOf(vararg elements). */
    public static ArrayList L0(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** first(iterable): its first element; throws NoSuchElementException when it is empty. */
    public static Object Y(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    /** CollectionsKt.throwIndexOverflow(): an index passed Int.MAX_VALUE. */
    public static void e1() {
        CollectionsKt.throwIndexOverflow();
    }

    /** getOrPut(map, key, defaultValue). */
    public static Object t0(Map map, Object key, Function0 defaultValue) {
        Object value = map.get(key);
        if (value == null) {
            value = defaultValue.invoke();
            map.put(key, value);
        }
        return value;
    }

    // The Compose members that the shrinker merged into this class hand on to the stand-in runtime
    // (stubs/runtime, stubs/layout, stubs/ui).

    /** Modifier.padding(all). */
    public static ui.AbstractModifier P0(ui.Modifier modifier, float all) {
        return ui.Modifiers.padding(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom) with Kotlin's default mask (a default side is 0). */
    public static ui.AbstractModifier R0(ui.Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ui.ModifierElement.on(modifier, "padding", start, top, end, bottom);
    }

    /** Modifier.padding(horizontal, vertical) with Kotlin's default mask (a default is 0). */
    public static ui.AbstractModifier Q0(ui.Modifier modifier, float horizontal, float vertical, int mask) {
        return ui.ModifierElement.on(modifier, "padding", horizontal, vertical, horizontal, vertical);
    }

    /** Spacer(modifier): a node with nothing in it. */
    public static void L(ui.Modifier modifier, e0.i_2 composer, int changed) {
        layout.LayoutPolicies.leaf(composer, modifier, null);
    }

    /**
     * Box(modifier, contentAlignment, propagateMinConstraints, content) with Kotlin's default mask; the content block
     * (BoxScope, composer, changed) is the node's body, called with the box scope.
     */
    public static void h(ui.Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content,
            e0.i_2 composer, int changed, int mask) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX,
                contentAlignment == null ? alignment.AlignmentConstants.TOP_START : contentAlignment),
                modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) ->
                        ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content)
                                .invoke(app.compose.LayoutScope.INSTANCE, c, 0));
    }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer): rememberCoroutineScope's scope. */
    public static kotlinx.coroutines.CoroutineScope d0(e0.i_2 composer) {
        return runtime.ComposeRuntime.compositionScope(composer);
    }

    /** LaunchedEffect(key, block). */
    public static void w(Object key, Object block, e0.i_2 composer) {
        runtime.ComposeRuntime.launchedEffect(new Object[] {key}, block, composer);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void u(Object key1, Object key2, Object block, e0.i_2 composer) {
        runtime.ComposeRuntime.launchedEffect(new Object[] {key1, key2}, block, composer);
    }

    /** DisposableEffect(key, effect). */
    public static void p(Object key, Object effect, e0.i_2 composer) {
        runtime.ComposeRuntime.disposableEffect(key, effect, composer);
    }

    /** SideEffect(effect): the effect runs once the composition applies (the stand-in runtime runs it at once). */
    @SuppressWarnings("unchecked")
    public static void K(kotlin.jvm.functions.Function0 effect, e0.i_2 composer) {
        ((e0.x_2) composer).recordSideEffect(effect);
    }

    /** Modifier.height(IntrinsicSize.Min): as tall as the smallest height that fits the children. */
    public static ui.AbstractModifier A0(ui.Modifier modifier) {
        return ui.ModifierElement.on(modifier, "height", "IntrinsicSize.Min");
    }

    /** Modifier.width(intrinsicSize): size is IntrinsicSize's ordinal (0 Min, 1 Max). */
    public static ui.AbstractModifier j1(ui.Modifier modifier, int size) {
        return ui.ModifierElement.on(modifier, "width", size == 0 ? "IntrinsicSize.Min" : "IntrinsicSize.Max");
    }
}
