/*
 * Holds the view geometry for a world canvas: a density, two mutable transforms, the world bounds
 * to show, a pixel size, the screen area and two snapping handlers. computeWorldTransform scales
 * the target bounds into the screen area. The other compute methods combine that result with
 * transformInScreen to map screen positions back, to build a projection and to build a
 * density-scaled variant. Equality rests on a number drawn at construction, not on the fields.
 */
package com.bravotec.pap2.ui.world;

import app.cache2.AppLogger;
import app.cache2.Dimension;

import app.colorpicker.CoroutineScopes;

import plot.geometry.Bounds2D;
import plot.geometry.IntervalTickGenerator;
import plot.geometry.SingleTickGenerator;

import app.imagefx.ui.UiUtilsKt;

import app.crop.manipulator.MessageTask;

import unit.Density;

import linalg.Mat3;

public final class WorldViewState {

    public final Density density;
    /**
     * Mutable: the updater composes gestures into this field on the live state, copies the result
     * into a new state, then restores the old value.
     */
    public Mat3 transformInScreen;
    public Mat3 transformInWorld;
    public Bounds2D targetWorldBounds;
    public Dimension dimensions;
    public Bounds2D availableScreen;
    public final IntervalTickGenerator rotationHandler;
    public final SingleTickGenerator scalingHandler;
    /**
     * Two instances compare equal exactly when these numbers match; the other fields play no part.
     */
    public final int hashId;

    public WorldViewState(Density density, Mat3 transformInScreen, Mat3 transformInWorld, Bounds2D targetWorldBounds, Dimension dimensions, Bounds2D availableScreen, IntervalTickGenerator rotationHandler, SingleTickGenerator scalingHandler) {
        this.density = density;
        this.transformInScreen = transformInScreen;
        this.transformInWorld = transformInWorld;
        this.targetWorldBounds = targetWorldBounds;
        this.dimensions = dimensions;
        this.availableScreen = availableScreen;
        this.rotationHandler = rotationHandler;
        this.scalingHandler = scalingHandler;
        // Each instance gets its own identity, used by equals and hashCode
        this.hashId = Long.hashCode(System.nanoTime());
    }

    /** Fits the target world bounds into the available screen, centered. */
    public final Mat3 computeWorldTransform() {
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("WorldView", new MessageTask(14, this));
        // The smaller ratio makes the whole target fit both ways: a screen area of 800x600 and
        // bounds of 400x400 give min(2, 1.5) = 1.5, which leaves spare width. A target width or
        // height of zero makes the ratio infinite or NaN.
        float fMin = Math.min(this.availableScreen.getWidth() / this.targetWorldBounds.getWidth(), this.availableScreen.getHeight() / this.targetWorldBounds.getHeight());
        // Applied right to left: first the matrix built from the negated target center, then the
        // uniform scale, then the matrix built from the screen-area center.
        return UiUtilsKt.shearMatrix(this.availableScreen.center())
                .times(UiUtilsKt.uniformScaleMatrix(fMin))
                .times(UiUtilsKt.shearMatrix(this.targetWorldBounds.center().unaryMinus()));
    }

    public final Mat3 computeScreenTransform() {
        // Because inverse(W) · inverse(S) = inverse(S · W), this undoes the transformInScreen ·
        // world product used by the other methods; the updater uses it to map screen positions
        // back.
        return CoroutineScopes.invert(computeWorldTransform()).times(CoroutineScopes.invert(this.transformInScreen));
    }

    public final Mat3 computeProjection() {
        Dimension dimension = this.dimensions;
        int width = dimension.width;
        // The 2/width and 2/height scale turns a width of 800 pixels into a span of 2, the (-1,
        // -1) matrix is applied after it, and the (1, 1) scale leaves the result unchanged. The
        // int width takes part in float division, so a width of zero gives an infinite factor.
        return UiUtilsKt.scaleMatrix2d(Float.valueOf(1.0f), Float.valueOf(1.0f))
                .times(UiUtilsKt.translateMatrix(Float.valueOf(-1.0f), Float.valueOf(-1.0f)))
                .times(UiUtilsKt.scaleMatrix2d(Float.valueOf(2.0f / width), Float.valueOf(2.0f / dimension.height)))
                .times(this.transformInScreen)
                .times(computeWorldTransform());
    }

    public final Mat3 computeInverseTransform() {
        // The same screen-and-world product as the projection uses, scaled by the pixel count of
        // one density unit; the updater passes this matrix to findTargetBetween.
        return UiUtilsKt.uniformScaleMatrix(this.density.toPx(1.0f))
                .times(this.transformInScreen.times(computeWorldTransform()));
    }

    @Override
    public final boolean equals(Object other) {
        // Any other type, including null, yields false.
        WorldViewState worldViewState = other instanceof WorldViewState ? (WorldViewState) other : null;
        return worldViewState != null && this.hashId == worldViewState.hashId;
    }

    @Override
    public final int hashCode() {
        return this.hashId;
    }

    @Override
    public final String toString() {
        return "WorldViewState(density=" + this.density + ", transformInScreen=" + this.transformInScreen + ", transformInWorld=" + this.transformInWorld + ", targetWorldBounds=" + this.targetWorldBounds + ", dimensions=" + this.dimensions + ", availableScreen=" + this.availableScreen + ", rotationHandler=" + this.rotationHandler + ", scalingHandler=" + this.scalingHandler + ")";
    }
}
