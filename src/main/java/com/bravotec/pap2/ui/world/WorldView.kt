// The editor's preview canvas (the world view) and the touch handler of its canvas view.
package com.bravotec.pap2.ui.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import animation.ActionLambda
import app.actions.AppScreensKt.configurationLocal
import app.actions.BoundsUpdater
import app.cache2.Dimension
import app.cache2.TransitionValue
import app.dispatch.SurfaceLambda
import app.dispatch2.SwitchLambda
import app.effects2.EditorViewModel
import app.effects2.EditorViewModel2
import app.effects2.EmptyLayer
import app.effects2.NamedEffect
import app.gesture.MultiTouchHandler
import app.preferences2.InteractionSettings
import app.ui.StateSetterLambda
import app.ui2.drawCanvasObject
import compose.runtime.internal.Flag
import e0.current
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.LayoutPolicies
import layout.ViewEvent
import linalg.Mat3
import linalg.Matrices
import linalg.Vec3
import linalg.Vector2
import overlay.OverlayDrawer
import overlay.OverlayResolver
import plot.geometry.Bounds2D
import plot.geometry.IntervalTickGenerator
import plot.geometry.SingleTickGenerator
import ui.ModifierCompanion
import ui.ModifierElement
import unit.Density

/**
 * The editor's preview canvas (the world view), put together from the first commit's pieces: the canvas view
 * (LayerTextureView, one FullSurfaceLayer) shows the program's result texture (lastRef) through SurfaceLambda 1, which
 * then fits the world to the layer's bounds (StateSetterLambda 14); its frame rate goes to the editor (SwitchLambda
 * 24). A touch on the canvas grabs the handle of the overlay under it (the crop box's edges, findHandle); each gesture
 * step goes to WorldViewUpdater: the grabbed or hit overlay target, else the editing target (the editor's touch client),
 * else the whole view moves. The canvas size goes into the world state (BoundsUpdater 1), and
 * the animation loop, which WorldViewObserver runs while the lifecycle is started, moves the world view to the
 * available screen (ActionLambda 26). The editor's overlay is drawn over the canvas. On the stand-in runtime the
 * canvas view stands in the tree as a node whose modifier holds it ("androidView"), as AndroidView would host it.
 */
@Composable
fun WorldView(vModel: EditorViewModel, retained: EditorViewModel2, density: Density, availableScreen: MutableState<Bounds2D>, box: ViewEvent) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val glEnv = retained.renderContext
    val layerState = remember { Flag(CompositeLayer(listOf(FullSurfaceLayer(glEnv)))) }
    val worldState = remember {
        Flag(WorldViewState(density, Matrices.identity(), Matrices.identity(), layerState.value.bounds, Dimension(0, 0),
            availableScreen.value, IntervalTickGenerator(0.0, Math.PI / 2, 0.8), SingleTickGenerator(0.0, 0.1)))
    }
    val previewState = remember { Flag<OverlayResolver?>(null) }
    val viewState = remember { Flag<LayerTextureView?>(null) }
    val view = remember {
        val updater = WorldViewUpdater(vModel, retained.repository, worldState, previewState, layerState, viewState, worldState)
        LayerTextureView(context, glEnv, layerState.value, SwitchLambda(scope, 24, vModel)).also {
            it.setOnTouchListener(CanvasTouchHandler(vModel, updater))
            viewState.value = it
        }
    }
    // The app's dark mode (the settings' "Dark mode"), as the screens' theme has it.
    val darkMode = configurationLocal.current
    SideEffect {
        BoundsUpdater(density, box, worldState, 1).invoke()
        SurfaceLambda(vModel, StateSetterLambda(worldState, 14), darkMode, 1).G(view)
    }
    LayoutPolicies.leaf(currentComposer as e0.i_2, ModifierElement.on(ModifierCompanion.INSTANCE, "androidView", view), null)
    val state = worldState.value
    drawCanvasObject(g5.g_2.C(vModel.effectSettings, null, currentComposer as e0.i_2, 1).value as OverlayDrawer, state.transformInScreen * state.computeWorldTransform(), state.targetWorldBounds)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val fit = ActionLambda(worldState, layerState, viewState, 26)
        val start = worldState.value.availableScreen
        val transition = Flag(TransitionValue(start, start, start, null, 0L, 0L, 0L))
        val worldId = worldState.value.hashId
        val launchLoop = {
            scope.launch {
                worldAnimationLoop({ fit.invoke(it) }, worldId, viewState, Flag("initializing"), worldState, availableScreen, transition, Flag(0L))
            }
        }
        val loop = Ref.ObjectRef<Job>().apply { element = launchLoop() }
        val observer = WorldViewObserver(loop, launchLoop, worldId)
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            loop.element.cancel()
        }
    }
}

/**
 * The canvas's touch handler: a touch grabs an overlay's handle, each gesture step goes to the world view's updater, and
 * the gesture's end lets the editor's touch client go; a swipe flings on as the settings allow (MultiTask 11).
 */
private class CanvasTouchHandler(private val vModel: EditorViewModel, private val updater: WorldViewUpdater) :
    MultiTouchHandler(app.render.MultiTask(vModel, 11, updater.preferencesHolder), 6) {
    /**
     * A touch grabs the handle of the overlay under it (the crop box's edges), which the gesture's steps then move; else
     * the editor's touch client is attached at the touched point (a stroke starts there, a colour pick picks there).
     */
    override fun onDown(position: Vector2) {
        val state = updater.worldState.value as WorldViewState
        val world = state.computeScreenTransform() * Vec3(position.x, position.y, 1f)
        updater.previewState.value = (vModel.effectSettings.value as OverlayResolver)
            .findHandle(Vector2(world.x, world.y), state.computeInverseTransform(), state.targetWorldBounds)
        if (updater.previewState.value == null) (vModel.editingTarget.value as NamedEffect).attach(Vector2(world.x, world.y))
    }

    /**
     * A turn of two fingers turns the view, or the edited transform, as the settings allow ("Rotate the canvas with two
     * fingers", "Rotate parameters with two fingers"; the updater logs them at each step).
     */
    override fun isRotationEnabled(): Boolean = updater.preferencesHolder.appPrefs.run {
        if (vModel.editingTarget.value == EmptyLayer.EMPTY) canvas2FingerRotation.getValue(InteractionSettings.`$$delegatedProperties`[3])
        else parameter2FingerRotation.getValue(InteractionSettings.`$$delegatedProperties`[5])
    } as Boolean

    /** A swipe flings once it moves faster than the settings' "Fling threshold" (a fraction of the screen's size). */
    override fun `getFlingScale$export_appRelease`(): Float = updater.preferencesHolder.appPrefs.getFlingThreshold()

    override fun onTransform(anchor: Vector2, transform: Mat3) {
        updater.invoke(anchor, transform)
    }

    override fun onUp(position: Vector2) {
        (vModel.editingTarget.value as NamedEffect).detach()
    }
}
