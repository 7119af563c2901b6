/*
 * Handles a call that carries a screen position and a gesture matrix. It maps the position back
 * through the inverse screen transform and asks a resolver for a target: the stored preview
 * resolver if there is one, otherwise the one in the view model's effect settings. The result is
 * stored in the preview flag. When nothing is found and the editing target equals
 * EmptyLayer.EMPTY, it moves the view: it snaps and clamps scale and rotation, recenters the
 * content or keeps the screen covered, publishes a new WorldViewState, then pushes its projection
 * and invalidates the canvas. Otherwise it turns the gesture into a layer transform in world units
 * and applies it to the editing target.
 */
package com.bravotec.pap2.ui.world;

import java.util.Objects;

import compose.runtime.internal.Flag;

import app.effects2.EditorViewModel;
import app.effects2.DeferredAction;
import app.effects2.EmptyLayer;
import app.effects2.NamedEffect;

import kotlinx.coroutines.flow.StateFlow;

import app.preferences2.PreferencesHolder;

import app.render.MultiTask;

import app.colorpicker.CoroutineScopes;
import app.colorpicker.ChartUtils;

import app.cache2.AppLogger;
import app.cache2.Dimension;

import kotlin.Unit;

import parser.ExpressionParser;

import functions.SuspendFunction2;

import app.crop.manipulator.MessageTask;

import effects.rotate.FlipAndRotateLogSupplier;

import overlay.OverlayResolver;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

import plot.geometry.Bounds2D;
import plot.geometry.LinearTransform2D;
import plot.geometry.IntervalTickGenerator;
import plot.geometry.Quad2;
import plot.geometry.SingleTickGenerator;

import unit.Density;

import linalg.Mat3;
import linalg.Vector2;
import linalg.Vec3;

public final class WorldViewUpdater extends AbstractLogMessage implements SuspendFunction2 {

    public final EditorViewModel viewModel;
    public final PreferencesHolder preferencesHolder;
    /**
     * Holds the current WorldViewState; it is swapped for a new instance once a view gesture is
     * applied.
     */
    public final Flag worldState;
    /**
     * Holds the OverlayResolver found under the pointer, or null; only a null value lets the
     * gesture move the view or the layer.
     */
    public final Flag previewState;
    /**
     * Its value is cast to CompositeLayer and receives the new projection.
     */
    public final Flag scrollController;
    /**
     * Its value is cast to LayerTextureView and is invalidated after the view changes.
     */
    public final Flag canvasView;
    /**
     * Used only as input to the log message in the layer branch.
     */
    public final Flag overlayState;

    public WorldViewUpdater(EditorViewModel editorViewModel, PreferencesHolder preferencesHolder, Flag worldState, Flag previewState, Flag scrollController, Flag canvasView, Flag overlayState) {
        super(2);
        this.viewModel = editorViewModel;
        this.preferencesHolder = preferencesHolder;
        this.worldState = worldState;
        this.previewState = previewState;
        this.scrollController = scrollController;
        this.canvasView = canvasView;
        this.overlayState = overlayState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the caller passes other types.
        Vector2 position = (Vector2) obj;
        Mat3 transform = (Mat3) obj2;
        EditorViewModel editorViewModel = this.viewModel;
        // Throws ClassCastException unless effectSettings holds an OverlayResolver.
        OverlayResolver defaultResolver = (OverlayResolver) editorViewModel.effectSettings.getValue();
        AppLogger appLogger = AppLogger.INSTANCE;
        PreferencesHolder preferencesHolder = this.preferencesHolder;
        appLogger.debugLazy("WorldView", new MessageTask(13, preferencesHolder));
        appLogger.debugLazy("WorldView", new FlipAndRotateLogSupplier(transform, 1));
        StateFlow editingTarget = editorViewModel.editingTarget;
        Flag flag = this.worldState;
        appLogger.debugLazy("WorldView", new MultiTask(editingTarget, 12, flag));
        // Captured before any state change; the layer branch maps its points with this snapshot.
        Mat3 computeScreenTransform = ChartUtils.readWorldState(flag).computeScreenTransform();
        Mat3 times = ((WorldViewState) flag.getValue()).computeScreenTransform().times(transform);
        WorldViewState currentState = (WorldViewState) flag.getValue();
        // The screen transform is inverse(S · W), so times2 is inverse(S · W) · transform · (S ·
        // W), the gesture carried into world coordinates for the resolver.
        Mat3 times2 = times.times(currentState.transformInScreen.times(currentState.computeWorldTransform()));
        Mat3 screenTransform = ((WorldViewState) flag.getValue()).computeScreenTransform();
        float x = position.x;
        float y = position.y;
        // Map the position back through the inverse of the screen transform
        Mat3 invertAffine = CoroutineScopes.invertAffine(screenTransform);
        // Each of col0, col1 and col2 is dotted with (x, y, 1) to give one output component;
        // screenPoint keeps only the first two.
        Vec3 row0 = invertAffine.col0;
        float px = row0.x * x + row0.y * y + row0.z * 1.0F;
        Vec3 row1 = invertAffine.col1;
        float py = row1.x * x + row1.y * y + row1.z * 1.0F;
        Vec3 row2 = invertAffine.col2;
        float pz = row2.x * x + row2.y * y + row2.z * 1.0F;
        Vec3 transformed = new Vec3(px, py, pz);
        Vector2 screenPoint = new Vector2(transformed.x, transformed.y);
        Flag flag2 = this.previewState;
        OverlayResolver previewResolver = ChartUtils.readPreviewState(flag2);
        Unit unit = Unit.INSTANCE;
        Unit updated;
        // The Unit-or-null value only records whether the preview resolver ran, so that the
        // default resolver is used only as a fallback.
        if (previewResolver != null) {
            flag2.setValue(previewResolver.findTargetBetween(screenPoint, times2, ((WorldViewState) flag.getValue()).computeInverseTransform(), ((WorldViewState) flag.getValue()).targetWorldBounds));
            updated = unit;
        } else {
            updated = null;
        }
        if (updated == null) {
            flag2.setValue(defaultResolver.findTargetBetween(screenPoint, times2, ((WorldViewState) flag.getValue()).computeInverseTransform(), ((WorldViewState) flag.getValue()).targetWorldBounds));
        }
        // Null means no target was hit, so the gesture goes to the view or to the editing target.
        if (((OverlayResolver) flag2.getValue()) == null) {
            if (Objects.equals(editingTarget.getValue(), EmptyLayer.EMPTY)) {
                WorldViewState worldViewState = (WorldViewState) flag.getValue();
                // Conjugating by the position makes the gesture act about that point instead of
                // about the origin.
                Mat3 times3 = UiUtilsKt.shearMatrix(position).times(transform).times(UiUtilsKt.shearMatrix(position.unaryMinus()));
                // Saved because the live state's transforms serve as scratch space below and are
                // restored before the new state is published.
                Mat3 previousScreen = worldViewState.transformInScreen;
                Mat3 previousWorld = worldViewState.transformInWorld;
                LinearTransform2D decomposed = UiUtilsKt.decomposeAffine2d(times3);
                LinearTransform2D decomposedScreen = UiUtilsKt.decomposeAffine2d(worldViewState.transformInScreen);
                float translationX = decomposed.translation.x;
                float screenTranslationX = decomposedScreen.translation.x;
                Vector2 scaling = decomposed.scaling;
                float scaleX = scaling.x;
                float scaleY = scaling.y;
                // Exact float equality picks the branch: equal x and y factors are snapped, and
                // any difference between them leads to per-axis clamping.
                boolean uniform = scaleX == scaleY;
                SingleTickGenerator scalingHandler = worldViewState.scalingHandler;
                Vector2 newScaling;
                if (!uniform) {
                    Vector2 screenScaling = decomposedScreen.scaling;
                    // Each axis multiplies the gesture factor by the current screen factor and
                    // clamps the product to 0.5..20; for example 3 × 10 = 30 becomes 20, and 0.2 ×
                    // 1 becomes 0.5.
                    float clampedX = kotlin.ranges.RangesKt.coerceIn(scaleX * screenScaling.x, 0.5F, 20.0F);
                    float clampedY = kotlin.ranges.RangesKt.coerceIn(scaleY * screenScaling.y, 0.5F, 20.0F);
                    newScaling = new Vector2(clampedX, clampedY);
                } else {
                    // Uniform scaling snaps on a logarithmic scale
                    float snapped = kotlin.ranges.RangesKt.coerceIn((float) Math.pow(2.0, scalingHandler.snap(ComposeHelpersKt.log10F(scaleX))), 0.5F, 20.0F);
                    newScaling = new Vector2(snapped, snapped);
                }
                double rotation = decomposed.rotation;
                IntervalTickGenerator rotationHandler = worldViewState.rotationHandler;
                // The gesture's rotation is snapped by the rotation handler of the state before it
                // is used.
                double snappedRotation = rotationHandler.snap(rotation);
                Vector2 origin = new Vector2(0.0F, 0.0F);
                double angle = (float) snappedRotation;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float sx = newScaling.x;
                // Rotation-scale columns: column 0 is sx · (cos, sin) and column 1 is sy · (-sin,
                // cos), each with a zero third component.
                Vec3 column0 = new Vec3(sx * cos, sx * sin, sx * 0.0F);
                float sy = newScaling.y;
                Vec3 column1 = new Vec3(-sin * sy, cos * sy, sy * 0.0F);
                new Vec3(origin, 1.0F);
                // Composes the gesture into the live transformInScreen, then overwrites x and y of
                // columns 0 and 1 with the snapped rotation and scale; column 2 of the composed
                // matrix is kept.
                Vec3 column = (worldViewState.transformInScreen = times3.times(worldViewState.transformInScreen)).column(0);
                column.x = column0.x;
                column.y = column0.y;
                Vec3 column2 = worldViewState.transformInScreen.column(1);
                column2.x = column1.x;
                column2.y = column1.y;
                Math.cos(angle);
                Math.sin(angle);
                // Screen-space box of the content at the base view: the target bounds mapped
                // through the fitted world transform.
                Bounds2D transformBounds = ExpressionParser.transformBounds(worldViewState.computeWorldTransform(), worldViewState.targetWorldBounds);
                Vector2 boundsMin = transformBounds.bottomLeft;
                float minX = boundsMin.x;
                Vector2 boundsMax = transformBounds.topRight;
                float maxX = boundsMax.x;
                float minY = boundsMin.y;
                float maxY = boundsMax.y;
                Mat3 newScreen = worldViewState.transformInScreen;
                Vector2 corner0 = new Vector2(minX, minY);
                Vector2 corner1 = new Vector2(maxX, minY);
                Vector2 corner2 = new Vector2(maxX, maxY);
                Vector2 corner3 = new Vector2(minX, maxY);
                // The same box after the new screen matrix, taken as the bounding box of its four
                // transformed corners.
                Bounds2D transformQuad = ExpressionParser.transform(newScreen, new Quad2(corner0, corner1, corner2, corner3)).boundingBox();
                appLogger.debugLazy("GLView", new MultiTask(transformQuad, 14, worldViewState));
                // Zoomed out: center the content; zoomed in: keep the screen covered
                Vector2 offset = new Vector2(0.0F, 0.0F);
                // Only the x scale decides the branch: at or below 1, the offset moves the quad
                // center onto the screen-area center.
                if (newScaling.x <= 1.0F) {
                    Vector2 center = worldViewState.availableScreen.center();
                    Vector2 quadCenter = transformQuad.center();
                    float offsetX = center.x - quadCenter.x;
                    float offsetY = center.y - quadCenter.y;
                    offset = new Vector2(offsetX, offsetY);
                } else {
                    Vector2 quadMin = transformQuad.bottomLeft;
                    float quadMinX = quadMin.x;
                    // Each edge that would leave part of the base box uncovered is pushed back.
                    // With quadMinX 110 and minX 100, offset.x becomes -10, which moves the
                    // content left so its left edge sits at 100.
                    if (quadMinX > minX) {
                        offset.x -= quadMinX - minX;
                    }
                    Vector2 quadMax = transformQuad.topRight;
                    float quadMaxX = quadMax.x;
                    if (quadMaxX < maxX) {
                        offset.x -= quadMaxX - maxX;
                    }
                    float quadMinY = quadMin.y;
                    if (quadMinY > minY) {
                        offset.y -= quadMinY - minY;
                    }
                    float quadMaxY = quadMax.y;
                    if (quadMaxY < maxY) {
                        offset.y -= quadMaxY - maxY;
                    }
                }
                // The offset is multiplied on the left, so it applies after the screen matrix, in
                // screen space.
                worldViewState.transformInScreen = UiUtilsKt.shearMatrix(offset).times(worldViewState.transformInScreen);
                // Expresses the new screen matrix in world terms as inverse(W) · S · W, where W is
                // the fitted world transform.
                Mat3 newWorld = worldViewState.transformInWorld = CoroutineScopes.invert(worldViewState.computeWorldTransform()).times(worldViewState.transformInScreen).times(worldViewState.computeWorldTransform());
                Density density = worldViewState.density;
                Mat3 screenMatrix = worldViewState.transformInScreen;
                Bounds2D targetWorldBounds = worldViewState.targetWorldBounds;
                Dimension dimensions = worldViewState.dimensions;
                Bounds2D availableScreen = worldViewState.availableScreen;
                double rotationPosition2 = rotationHandler.interval;
                double rotationThreshold = rotationHandler.threshold;
                // The handlers are copied field by field into new objects, so the new state does
                // not share handler instances with the old state.
                IntervalTickGenerator rotationCopy = new IntervalTickGenerator(0.0, rotationPosition2, rotationThreshold);
                rotationCopy.position = rotationHandler.position;
                rotationCopy.transition = rotationHandler.transition;
                rotationCopy.low = rotationHandler.low;
                rotationCopy.high = rotationHandler.high;
                double scalingPosition2 = scalingHandler.position2;
                double scalingThreshold = scalingHandler.threshold;
                SingleTickGenerator scalingCopy = new SingleTickGenerator(scalingPosition2, scalingThreshold);
                scalingCopy.position = scalingHandler.position;
                scalingCopy.transition = scalingHandler.transition;
                scalingCopy.low = scalingHandler.low;
                scalingCopy.high = scalingHandler.high;
                // The new state keeps the composed screen matrix and gets its own hashId from its
                // constructor.
                WorldViewState newState = new WorldViewState(density, screenMatrix, newWorld, targetWorldBounds, dimensions, availableScreen, rotationCopy, scalingCopy);
                // Undoes the scratch writes, so the instance the flag still holds keeps its old
                // transforms until it is replaced.
                worldViewState.transformInScreen = previousScreen;
                worldViewState.transformInWorld = previousWorld;
                // Set before the projection is read back, so the layer receives the matrix of the
                // new state.
                flag.setValue(newState);
                ((CompositeLayer) this.scrollController.getValue()).setTransform(((WorldViewState) flag.getValue()).computeProjection());
                ((LayerTextureView) this.canvasView.getValue()).invalidate();
            } else {
                na.v_2 ref = new na.v_2();
                // The holder's x field carries the decomposed gesture for the code below.
                ref.x = UiUtilsKt.decomposeAffine2d(transform);
                appLogger.debugLazy("WorldView", new MultiTask(position, 13, ref));
                float posX = position.x;
                float posY = position.y;
                // The screen transform captured at the start, inverted, maps the position into
                // world units.
                Mat3 invertAffine2 = CoroutineScopes.invertAffine(computeScreenTransform);
                Vec3 invRow0 = invertAffine2.col0;
                float wx = invRow0.x * posX + invRow0.y * posY + invRow0.z * 1.0F;
                Vec3 invRow1 = invertAffine2.col1;
                float wy = invRow1.x * posX + invRow1.y * posY + invRow1.z * 1.0F;
                Vec3 invRow2 = invertAffine2.col2;
                float wz = invRow2.x * posX + invRow2.y * posY + invRow2.z * 1.0F;
                Vec3 worldVector = new Vec3(wx, wy, wz);
                Vector2 worldPoint = new Vector2(worldVector.x, worldVector.y);
                Vector2 translation = ((LinearTransform2D) ref.x).translation;
                float dx = position.x - translation.x;
                float dy = position.y - translation.y;
                Mat3 invertAffine3 = CoroutineScopes.invertAffine(computeScreenTransform);
                Vec3 deltaRow0 = invertAffine3.col0;
                float tx = deltaRow0.x * dx + deltaRow0.y * dy + deltaRow0.z * 1.0F;
                Vec3 deltaRow1 = invertAffine3.col1;
                float ty = deltaRow1.x * dx + deltaRow1.y * dy + deltaRow1.z * 1.0F;
                Vec3 deltaRow2 = invertAffine3.col2;
                float tz = deltaRow2.x * dx + deltaRow2.y * dy + deltaRow2.z * 1.0F;
                Vec3 deltaVector = new Vec3(tx, ty, tz);
                // Both points go through the same affine map, so its constant part cancels and
                // only the gesture translation under the linear part remains. With a map of 0.5 ·
                // p + 10 per axis, position (100, 100) and translation (20, 0), worldPoint is (60,
                // 60) and deltaVector is (50, 60), giving (10, 0) before the rate.
                float shiftX = worldPoint.x - deltaVector.x;
                float shiftY = worldPoint.y - deltaVector.y;
                // The preference defaultRate scales only the translation; a value of 0 removes the
                // shift while scale and rotation still apply.
                float zoom = preferencesHolder.defaultRate;
                Vector2 shift = new Vector2(shiftX * zoom, shiftY * zoom);
                LinearTransform2D decomposed = (LinearTransform2D) ref.x;
                Vector2 scaling = decomposed.scaling;
                float rotation = decomposed.rotation;
                double angle = rotation;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float sx = scaling.x;
                Vec3 column0 = new Vec3(sx * cos, sx * sin, sx * 0.0F);
                float sy = scaling.y;
                Vec3 column1 = new Vec3(-sin * sy, cos * sy, sy * 0.0F);
                Vec3 column2 = new Vec3(shift, 1.0F);
                // Unlike the view branch, this branch takes scale and rotation straight from the
                // gesture, without snapping or clamping.
                Mat3 layerTransform = new Mat3(column0, column1, column2);
                Flag flag3 = this.overlayState;
                appLogger.debugLazy("WorldView", new DeferredAction(worldPoint, position, flag3, 12));
                ((NamedEffect) editingTarget.getValue()).attach(worldPoint);
                ((NamedEffect) editingTarget.getValue()).execute(layerTransform);
            }
        }
        // Unit is returned on every path, including when a target was hit and nothing moved.
        return unit;
    }
}
