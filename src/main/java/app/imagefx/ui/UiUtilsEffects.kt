@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import kotlinx.coroutines.CoroutineScope
import runtime.ComposeRuntime

// Compose's effects, the Spacer and the padding modifiers as the Java composables call them, on the stand-in runtime.

/** SideEffect(effect): runs the effect on each composition that reaches it. */
fun SideEffect(effect: Function0<*>, composer: e0.i_2) {
    effect.invoke()
}

/** LaunchedEffect(key1, block): the block runs in a coroutine of the composition while the key stays the same. */
fun LaunchedEffect(key1: Any?, block: Any, composer: e0.i_2) =
    ComposeRuntime.launchedEffect(arrayOf(key1), block, composer)

fun LaunchedEffect(key1: Any?, key2: Any?, block: Any, composer: e0.i_2) =
    ComposeRuntime.launchedEffect(arrayOf(key1, key2), block, composer)

fun LaunchedEffect(keys: Array<Any?>, block: Any, composer: e0.i_2) =
    ComposeRuntime.launchedEffect(keys, block, composer)

/** DisposableEffect(key1, effect): the effect runs when the key changes; what it returns disposes when it goes. */
fun DisposableEffect(key1: Any?, effect: Any, composer: e0.i_2) =
    ComposeRuntime.disposableEffect(key1, effect, composer)

/** rememberCoroutineScope's scope: a child of the composition's effect context. */
fun coroutineScopeFromComposer(composer: e0.i_2): CoroutineScope = ComposeRuntime.compositionScope(composer)

/** Spacer(modifier): an empty leaf node that takes the room its modifier gives it. */
fun CenteredColumn(modifier: Any?, composer: e0.i_2, changed: Int) {
    layout.LayoutPolicies.leaf(composer, modifier as? ui.Modifier ?: ui.ModifierCompanion.INSTANCE, null)
}

/** Modifier.padding(start, top, end, bottom) with Kotlin's default mask: a set bit leaves that edge at 0. */
fun paddingEdges(modifier: ui.Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ui.AbstractModifier =
    ui.ModifierElement.on(modifier, "padding",
        if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)

/** Modifier.padding(paddingValues): each edge of the values. */
fun paddingValuesModifier(modifier: ui.Modifier, values: foundation.PaddingValues): ui.AbstractModifier =
    paddingEdges(modifier, values.start, values.top, values.end, values.bottom, 0)

/** Modifier.padding(horizontal, vertical) with Kotlin's default mask. */
fun paddingDefault(modifier: ui.Modifier, horizontal: Float, vertical: Float, mask: Int): ui.AbstractModifier =
    paddingEdges(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical,
        if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical, 0)
