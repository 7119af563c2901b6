/*
 * Lets the user drag a crop rectangle on an overlay. findHandle runs first: it maps the crop
 * corners and the touch into one space and sets an edge flag for each edge within touchSlop, or
 * all four when the touch lands inside the box. findTargetBetween then moves the flagged edges by
 * each drag step's translation and writes the new rect into stateRef, and findTarget clears every
 * flag. Because the flags start false, findTargetBetween moves nothing unless findHandle has set
 * one. attach registers this with stateRef and shows a BoxOverlay at the crop corners, invoke
 * rebuilds that overlay from the current crop, and detach cancels pendingJob and unregisters.
 */
package app.crop.manipulator;

import app.cache2.AppLogger;

import app.colorpicker.CoroutineScopes;

import app.effects2.EditorViewModel;
import app.effects2.ManipulatorSetter;

import app.imagefx.ui.UiUtilsKt;

import kotlinx.coroutines.Job;

import expr.ConstantExpr;
import expr.ExprNode;
import expr.NumericValue;
import expr.ObservedCall;

import functions.Evaluator;

import linalg.FloatRect;
import linalg.Mat3;
import linalg.Vec3;
import linalg.Vector2;

import overlay.BoxOverlay;
import overlay.OverlayResolver;

import parsing.ExpressionParser;

import plot.geometry.Bounds2D;
import plot.geometry.LinearTransform2D;

import kotlin.Unit;

/**
 * Drags a crop box stored in stateRef as a FloatRect (x, y, z, w = minX, minY, maxX, maxY) in 0..1 coordinates. The four touch flags
 * record which edges are grabbed, and all four set means the whole box moves.
 */
public final class CropManipulator extends ManipulatorBase implements Evaluator {
    /**
     * Set by findHandle, read by findTargetBetween and cleared by findTarget; a touch near a
     * corner sets two of them.
     */
    public boolean touchTop;
    public boolean touchBottom;
    public boolean touchLeft;
    public boolean touchRight;
    /**
     * Compared with absolute distances in the space findHandle maps the touch into.
     */
    public final float touchSlop;
    /**
     * Holds the mapped box area after findHandle, but the area of overlap with worldBounds after
     * findTargetBetween.
     */
    public double cropArea;
    /**
     * Starts as the -1..1 square and is replaced by every find call; getAspectRatio scales the
     * 0..1 crop by it.
     */
    public Bounds2D worldBounds;

    public CropManipulator(EditorViewModel vModel, String id, ObservedCall stateRef, int location) {
        super(vModel, id, stateRef, location);
        this.touchSlop = 20.0f;
        this.cropArea = 1.0d;
        this.worldBounds = new Bounds2D(-1.0f, -1.0f, 1.0f, 1.0f);
    }

    @Override
    public OverlayResolver findTarget(Vector2 screenPos, Mat3 cacheKey, Bounds2D worldBounds) {
        // Clearing all four flags makes isDragging false, so later drag steps leave the crop
        // unchanged until findHandle grabs again.
        this.worldBounds = worldBounds;
        this.touchTop = false;
        this.touchBottom = false;
        this.touchLeft = false;
        this.touchRight = false;
        return null;
    }

    @Override
    public OverlayResolver findTargetBetween(Vector2 screenPos, Mat3 outTransform, Mat3 matrix, Bounds2D worldBounds) {
        this.worldBounds = worldBounds;
        AppLogger logger = AppLogger.INSTANCE;
        logger.debugLazy("Manipulator", LogEvent.TRANSFORM);
        // Only the translation of this transform is used, as the drag delta for this step.
        LinearTransform2D lt = UiUtilsKt.decomposeAffine2d(outTransform);
        NumericValue ref = this.stateRef;
        ExprNode node = ref.get();
        // The rect is read from a constant node first and otherwise from ref.value, the same
        // lookup as getCropBounds; with neither, nothing is written.
        ConstantExpr constant = node instanceof ConstantExpr ? (ConstantExpr) node : null;
        Object value = constant != null ? constant.value : null;
        FloatRect fr = value instanceof FloatRect ? (FloatRect) value : null;
        if (fr == null) {
            Object fallback = ref.value;
            fr = fallback instanceof FloatRect ? (FloatRect) fallback : null;
        }
        if (fr != null) {
            // The size before this step, used below to keep a moved box from shrinking against a
            // wall.
            float w = fr.z - fr.x;
            float h = fr.w - fr.y;
            // A copy, so the stored rect is left as it was until setNode replaces it.
            FloatRect updated = new FloatRect(fr.x, fr.y, fr.z, fr.w);
            Vector2 v = lt.translation;
            if (this.touchLeft) {
                // Dividing by the world width turns world units into 0..1 crop units: a 0.5 drag
                // over a world 2 wide moves the edge 0.25, bounded by 0 and the right edge.
                updated.x = ExpressionParser.clamp(updated.x + (v.x / worldBounds.getWidth()), 0.0f, updated.z);
            }
            if (this.touchRight) {
                // Runs after the left edge has moved, so its lower bound is the new left edge.
                updated.z = ExpressionParser.clamp(updated.z + (v.x / worldBounds.getWidth()), updated.x, 1.0f);
            }
            if (this.touchTop) {
                updated.y = ExpressionParser.clamp(updated.y + (v.y / worldBounds.getHeight()), 0.0f, updated.w);
            }
            if (this.touchBottom) {
                updated.w = ExpressionParser.clamp(updated.w + (v.y / worldBounds.getHeight()), updated.y, 1.0f);
            }
            // when the whole box is dragged, keep its size
            if (this.touchLeft && this.touchRight && updated.z - updated.x < w) {
                if (updated.x == 0.0f) {
                    updated.z = w;
                } else {
                    updated.x = updated.z - w;
                }
            }
            if (this.touchTop && this.touchBottom && updated.w - updated.y < h) {
                if (updated.y == 0.0f) {
                    updated.w = h;
                } else {
                    updated.y = updated.w - h;
                }
            }
            // The new rect is written whole even where it reaches past worldBounds; only cropArea
            // uses this overlap.
            Bounds2D ixn = intersect(worldBounds, new Bounds2D(updated.x, updated.y, updated.z, updated.w));
            this.cropArea = ixn.getArea();
            // The stored node is replaced by a new constant holding the updated rect.
            ref.setNode(new ConstantExpr(updated));
            logger.debugLazy("Manipulator", LogEvent.SET_CENTER_RADIUS);
        }
        // Returning this while any flag is set tells the caller this manipulator still owns the
        // drag.
        return isDragging() ? this : null;
    }

    @Override
    public OverlayResolver findHandle(Vector2 screenPos, Mat3 transform, Bounds2D worldBounds) {
        AppLogger.INSTANCE.debugLazy("Manipulator", LogEvent.TOUCH_DOWN);
        this.worldBounds = worldBounds;
        Bounds2D cr = getCropBounds();
        // map the crop corners and the touch point into window space
        Vector2 blWorld = toBoundsSpace(cr.bottomLeft, worldBounds);
        // The matrix from CoroutineScopes.transpose is applied to each point as a homogeneous
        // point (w = 1), so both corners and the touch end up in one space.
        Mat3 invWorld = CoroutineScopes.transpose(transform);
        Vec3 bw = new Vec3(
                invWorld.col0.x * blWorld.x + invWorld.col0.y * blWorld.y + invWorld.col0.z * 1.0f,
                invWorld.col1.x * blWorld.x + invWorld.col1.y * blWorld.y + invWorld.col1.z * 1.0f,
                invWorld.col2.x * blWorld.x + invWorld.col2.y * blWorld.y + invWorld.col2.z * 1.0f);
        Vector2 bottomLeftWindow = new Vector2(bw.x, bw.y);
        Vector2 trWorld = toBoundsSpace(cr.topRight, worldBounds);
        Mat3 invTopRight = CoroutineScopes.transpose(transform);
        Vec3 tr = new Vec3(
                invTopRight.col0.x * trWorld.x + invTopRight.col0.y * trWorld.y + invTopRight.col0.z * 1.0f,
                invTopRight.col1.x * trWorld.x + invTopRight.col1.y * trWorld.y + invTopRight.col1.z * 1.0f,
                invTopRight.col2.x * trWorld.x + invTopRight.col2.y * trWorld.y + invTopRight.col2.z * 1.0f);
        Vector2 topRightWindow = new Vector2(tr.x, tr.y);
        Mat3 invWindow = CoroutineScopes.transpose(transform);
        Vec3 ts = new Vec3(
                invWindow.col0.x * screenPos.x + invWindow.col0.y * screenPos.y + invWindow.col0.z * 1.0f,
                invWindow.col1.x * screenPos.x + invWindow.col1.y * screenPos.y + invWindow.col1.z * 1.0f,
                invWindow.col2.x * screenPos.x + invWindow.col2.y * screenPos.y + invWindow.col2.z * 1.0f);
        // The touch in the same space as the mapped corners.
        float x = ts.x;
        float y = ts.y;
        Bounds2D croppedBoundsAsWindowWindowBox = new Bounds2D(bottomLeftWindow, topRightWindow);
        this.cropArea = croppedBoundsAsWindowWindowBox.getArea();
        // An edge counts as grabbed when the touch is within touchSlop of it: with slop 20, a
        // touch at x 105 grabs a left edge at 100.
        float slop = Math.abs(x - bottomLeftWindow.x);
        float slop2 = this.touchSlop;
        this.touchLeft = slop < slop2;
        this.touchRight = Math.abs(x - topRightWindow.x) < slop2;
        // touchTop is tested against bottomLeft.y and touchBottom against topRight.y, so top is
        // the edge at the smaller y.
        this.touchTop = Math.abs(y - bottomLeftWindow.y) < slop2;
        this.touchBottom = Math.abs(y - topRightWindow.y) < slop2;
        // No edge grabbed but the touch inside the box: all four flags go up, and
        // findTargetBetween then moves the whole box.
        if (!isDragging()) {
            Bounds2D currentWindowBounds = new Bounds2D(bottomLeftWindow, topRightWindow);
            if (x >= currentWindowBounds.bottomLeft.x && x <= currentWindowBounds.topRight.x && y >= currentWindowBounds.bottomLeft.y && y <= currentWindowBounds.topRight.y) {
                this.touchLeft = true;
                this.touchRight = true;
                this.touchTop = true;
                this.touchBottom = true;
            }
        }
        // A null result lets other resolvers handle the touch.
        if (isDragging()) {
            return this;
        }
        return null;
    }

    @Override
    public void attach(EditorViewModel vModel) {
        // Registering with stateRef makes this manipulator an observer of the crop state; detach
        // removes it again.
        this.stateRef.add2(this);
        AppLogger.INSTANCE.debugLazy("Manipulator", new ToggleDescriptor(this, 1));
        Bounds2D box = getCropBounds();
        Vector2 bl = box.bottomLeft;
        Vector2 tr = box.topRight;
        BoxOverlay overlay = new BoxOverlay(bl, tr, 1.0f, this);
        // A fresh setter each time, chosen by locationKind, receives the overlay.
        ManipulatorSetter queue = createEventQueue();
        queue.setManipulator(overlay);
    }

    @Override
    public void detach(EditorViewModel vModel) {
        AppLogger.INSTANCE.debugLazy("Manipulator", new ToggleDescriptor(this, 0));
        // Any pending job is cancelled before unregistering so it cannot run after the manipulator
        // is gone.
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.stateRef.remove2(this);
    }

    @Override
    public Object invoke(Object obj) {
        // Builds the same BoxOverlay as attach, from the crop as it is now.
        Bounds2D box = getCropBounds();
        Vector2 bl = box.bottomLeft;
        Vector2 tr = box.topRight;
        BoxOverlay overlay = new BoxOverlay(bl, tr, 1.0f, this);
        ManipulatorSetter queue = createEventQueue();
        queue.setManipulator(overlay);
        return Unit.INSTANCE;
    }

    public final Bounds2D getCropBounds() {
        // With no FloatRect in the state, the crop defaults to the unit square, the whole image.
        Vector2 bl = new Vector2(0.0f, 0.0f);
        Vector2 tr = new Vector2(1.0f, 1.0f);
        NumericValue ref = this.stateRef;
        ExprNode node = ref.get();
        ConstantExpr constant = node instanceof ConstantExpr ? (ConstantExpr) node : null;
        Object value = constant != null ? constant.value : null;
        FloatRect floatRectRef = value instanceof FloatRect ? (FloatRect) value : null;
        if (floatRectRef == null) {
            Object fallback = ref.value;
            floatRectRef = fallback instanceof FloatRect ? (FloatRect) fallback : null;
        }
        AppLogger.INSTANCE.debugLazy("CropManipulatorHandler", new MessageTask(0, floatRectRef));
        if (floatRectRef != null) {
            bl = new Vector2(floatRectRef.x, floatRectRef.y);
            tr = new Vector2(floatRectRef.z, floatRectRef.w);
        }
        Bounds2D bounds = new Bounds2D(bl, tr);
        return bounds;
    }

    /**
     * The crop's width over its height in world space (the crop rect is in 0..1 units of the world
     * bounds); null before a touch has given the world bounds, or for a crop of no height.
     */
    public final Double getAspectRatio() {
        Bounds2D world = this.worldBounds;
        Bounds2D crop = getCropBounds();
        // A crop of zero height, or a world of zero height, gives null instead of dividing by
        // zero.
        if (world == null || crop.getHeight() * world.getHeight() == 0.0f) {
            return null;
        }
        // Example: a 0.5 by 0.25 crop of a 2 by 2 world gives 1.0 / 0.5 = 2.0.
        return (double) (crop.getWidth() * world.getWidth()) / (crop.getHeight() * world.getHeight());
    }

    /** The point of bounds at relative position p (0..1 on each axis). */
    public static Vector2 toBoundsSpace(Vector2 p, Bounds2D bounds) {
        // Example: p (0.5, 0.25) in the -1..1 square gives (0, -0.5).
        return new Vector2(bounds.bottomLeft.x + p.x * bounds.getWidth(), bounds.bottomLeft.y + p.y * bounds.getHeight());
    }

    /** The overlap of two bounds; empty (zero width or height) where they do not overlap. */
    public static Bounds2D intersect(Bounds2D a, Bounds2D b) {
        float left = Math.max(a.bottomLeft.x, b.bottomLeft.x);
        float bottom = Math.max(a.bottomLeft.y, b.bottomLeft.y);
        // Raising right and top to at least left and bottom makes disjoint boxes empty: a 0..1
        // against b 2..3 gives left 2, right 2, width 0.
        float right = Math.max(left, Math.min(a.topRight.x, b.topRight.x));
        float top = Math.max(bottom, Math.min(a.topRight.y, b.topRight.y));
        return new Bounds2D(left, bottom, right, top);
    }

    public final boolean isDragging() {
        // One edge flag means resizing, and all four mean moving the box.
        return this.touchLeft || this.touchRight || this.touchTop || this.touchBottom;
    }
}
