/*
 * Implements one-argument callbacks over an EditorViewModel, with kind choosing how the argument
 * is read and where it goes. G casts the argument by kind and sends it to a helper for that
 * argument type: numbers to applyNumber, strings to postString, computations to postComputation,
 * bookmarks to forwardEvent and custom effect items to forwardResult. A few kinds are handled
 * inline. Results end up in the StrokeTool being edited, the pending value, the crop manipulator's
 * node, the pendingEffect, lastError and activeTab slots that BoxConstraintsContent reads, or
 * function values stored in the view model. Each helper switches on kind again, using the same
 * numbering.
 */
package app.actions;

import colors.ColorTriple;
import colors.ColorValue;

import app.crop.manipulator.CropLogEntry;
import app.crop.manipulator.CropManipulator;
import app.crop.manipulator.ManipulatorAdapter;

import app.delay.BufferedDelays;
import app.effect4.DebugStateLambda;

import app.effects2.ActionTask;
import app.effects2.Bookmark;
import app.effects2.EditorViewModel;
import app.effects2.ItemBase;
import app.effects2.NodeCacheKey;
import app.effects2.SetPropertyLog;
import app.effects2.StrokeTool;

import app.geometry.BoundsMath;

import app.expr.ui.LogMessage;

import app.selector.CustomEffectItem;

import expr.Color2;
import expr.ConstantExpr;

import app.cache2.AppLogger;

import plot.geometry.Bounds2D;
import linalg.FloatRect;
import linalg.Vector2;

public final class PickerCallbacks extends na.j_2 implements ma.k_2, functions.Evaluator {
    public final int kind;
    public final EditorViewModel viewModel;

    public PickerCallbacks(EditorViewModel editorViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = editorViewModel;
    }

    /**
     * invoke and G give the same result for each kind.
     */
    @Override
    public final Object invoke(Object obj) {
        return G(obj);
    }

    /**
     * Only kind 2 returns something other than Unit. Every kind outside 0 to 15, including
     * negatives, falls to the default, which sends the item to forwardResult and from there to
     * effectSecondaryAction.
     */
    @Override
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        EditorViewModel editorViewModel = this.viewModel;
        switch (i) {
            case 0:
                editorViewModel.setSelectedIndex(((Number) obj).intValue());
                return unit;
            case 1:
                postString((String) obj);
                return unit;
            case 2:
                ItemBase effectItem = (ItemBase) obj;
                n6.b_2.B(effectItem, "it");
                // The entry stored under the item's id is compared with Boolean.TRUE, and the
                // outcome is the return value.
                return n6.b_2.u(editorViewModel.stateStore.get(effectItem.getId()), Boolean.TRUE);
            case 3:
                postString((String) obj);
                return unit;
            case 4:
                postComputation((kotlin.jvm.functions.Function0) obj);
                return unit;
            case 5:
                postComputation((kotlin.jvm.functions.Function0) obj);
                return unit;
            case 6:
                n6.b_2.B(obj, "x");
                // The raw argument becomes the pending value, with no type check here.
                editorViewModel.setPendingValue(obj);
                return unit;
            case 7:
                applyNumber(((Number) obj).doubleValue());
                return unit;
            case 8:
                applyNumber(((Number) obj).doubleValue());
                return unit;
            case 9:
                applyNumber(((Number) obj).doubleValue());
                return unit;
            case 10:
                applyNumber(((Number) obj).doubleValue());
                return unit;
            case 11:
                ColorValue colorValue = (ColorValue) obj;
                n6.b_2.B(colorValue, "colorVal");
                Object value = editorViewModel.editingTarget.getValue();
                // A target that is not a StrokeTool, including null, leaves the brush untouched,
                // but the pending value, the buffered update and the log below still happen.
                StrokeTool strokeTool = value instanceof StrokeTool ? (StrokeTool) value : null;
                if (strokeTool != null) {
                    ColorTriple rgbComponents;
                    // The components and alpha are narrowed to float in the order first, second,
                    // third, alpha.
                    strokeTool.brush = new Color2((float) (rgbComponents = colorValue.components).first, (float) rgbComponents.second, (float) rgbComponents.third, (float) colorValue.alpha);
                }
                editorViewModel.setPendingValue(colorValue);
                BufferedDelays.scheduleBufferedUpdate(p7.g0_2.E(editorViewModel), new DebugStateLambda(editorViewModel, 28));
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("getPickerData", new ActionTask(colorValue, 21, editorViewModel));
                return unit;
            case 12:
                postComputation((kotlin.jvm.functions.Function0) obj);
                return unit;
            case 13:
                forwardEvent((Bookmark) obj);
                return unit;
            case 14:
                forwardEvent((Bookmark) obj);
                return unit;
            case 15:
                forwardResult((CustomEffectItem) obj);
                return unit;
            default:
                forwardResult((CustomEffectItem) obj);
                return unit;
        }
    }

    /**
     * Kinds 7 to 10 reach here from G: 7 sets the stroke width, 8 the stroke scale, 9 a white or
     * black brush tint, and 10 (the default) the crop ratio. Kinds 7 to 9 store d as the pending
     * value even when no StrokeTool is being edited.
     */
    public final void applyNumber(double d) {
        int i = this.kind;
        CropManipulator cropManipulator = null;
        StrokeTool strokeTool = null;
        EditorViewModel editorViewModel = this.viewModel;
        switch (i) {
            case 7:
                Object value = editorViewModel.editingTarget.getValue();
                if (value instanceof StrokeTool) {
                    strokeTool = (StrokeTool) value;
                }
                if (strokeTool != null) {
                    strokeTool.strokeWidth = d;
                }
                editorViewModel.setPendingValue(d);
                AppLogger.INSTANCE.debugLazy("getPickerData", new SetPropertyLog(editorViewModel, d, 0));
                return;
            case 8:
                Object value2 = editorViewModel.editingTarget.getValue();
                if (value2 instanceof StrokeTool) {
                    strokeTool = (StrokeTool) value2;
                }
                if (strokeTool != null) {
                    strokeTool.scale = d;
                }
                editorViewModel.setPendingValue(d);
                return;
            case 9:
                // Positive values blend towards white, negative values towards black.
                Double zero = 0.0;
                // The magnitude becomes the alpha: d = 0.3 gives white at alpha 0.3, d = -0.4
                // gives black at alpha 0.4, and d = 0 gives white at alpha 0.
                Color2 color2 = d >= 0.0d
                        ? new Color2(Double.valueOf(1.0d), Double.valueOf(1.0d), Double.valueOf(1.0d), Double.valueOf(d))
                        : new Color2(zero, zero, zero, Double.valueOf(-d));
                Object value3 = editorViewModel.editingTarget.getValue();
                if (value3 instanceof StrokeTool) {
                    strokeTool = (StrokeTool) value3;
                }
                if (strokeTool != null) {
                    strokeTool.brush = color2;
                }
                // The pending value is the number d, not the colour built above.
                editorViewModel.setPendingValue(d);
                AppLogger.INSTANCE.debugLazy("getPickerData", new SetPropertyLog(editorViewModel, d, 1));
                return;
            default:
                AppLogger appLogger = AppLogger.INSTANCE;
                // Both logs run before any check, so they appear even when d is rejected.
                appLogger.debugLazy("CropManipulatorHandler", new DebugStateLambda(editorViewModel, 26));
                appLogger.debugLazy("CropManipulatorHandler", new LogMessage(d, 5));
                ManipulatorAdapter manipulatorAdapter = (ManipulatorAdapter) editorViewModel.pendingEffectState.getValue();
                if (manipulatorAdapter instanceof CropManipulator) {
                    cropManipulator = (CropManipulator) manipulatorAdapter;
                }
                // A value outside (0, 10], or a manipulator that is not a CropManipulator, leaves
                // the crop unchanged.
                if (cropManipulator != null && d > 0.0d && d <= 10.0d) {
                    cropManipulator.cropArea = d;
                    Bounds2D cropBounds = cropManipulator.getCropBounds();
                    // The crop bounds are joined with worldBounds, and the union's area is
                    // compared with d to choose which axis to resize.
                    Bounds2D boundsUnionBounds = BoundsMath.unionBounds(cropManipulator.worldBounds, cropBounds);
                    double area = boundsUnionBounds.getArea();
                    Vector2 bottomLeft = boundsUnionBounds.bottomLeft;
                    Vector2 topRight = boundsUnionBounds.topRight;
                    Vector2 cropTopRight = cropBounds.topRight;
                    Vector2 cropBottomLeft = cropBounds.bottomLeft;
                    ConstantExpr constantExpr;
                    if (area > d) {
                        // Above d, the x span is rebuilt around the union's centre with half-width
                        // height * d / 2. A union 4 high with d = 1.5 and centre x 5 gives x from
                        // 2 to 8 before clamping to worldBounds. The writes go into the union's
                        // own corner vectors.
                        float height = (float) (boundsUnionBounds.getHeight() * d * 0.5d);
                        float x = boundsUnionBounds.center().x;
                        bottomLeft.x = x - height;
                        topRight.x = x + height;
                        Bounds2D worldBounds = cropManipulator.worldBounds;
                        n6.b_2.B(worldBounds, "<this>");
                        Bounds2D boundsClamped = new Bounds2D(BoundsMath.clampToBounds(bottomLeft, worldBounds), BoundsMath.clampToBounds(topRight, worldBounds));
                        appLogger.debugLazy("CropManipulatorHandler", new CropLogEntry(d, boundsClamped, cropBounds, 0));
                        // The new rectangle takes x from the clamped bounds and keeps the crop's
                        // own y range.
                        constantExpr = new ConstantExpr(new FloatRect(boundsClamped.bottomLeft.x, cropBottomLeft.y, boundsClamped.topRight.x, cropTopRight.y));
                    } else {
                        // An equal value, or a NaN area, returns here with cropArea already set
                        // but no new node.
                        if (!(area < d)) {
                            return;
                        }
                        // Below d, the y span gets half-height width / d / 2. A union 6 wide with
                        // d = 2 and centre y 3 gives y from 1.5 to 4.5, which is then clamped.
                        float width = (float) (boundsUnionBounds.getWidth() / d * 0.5d);
                        float y = boundsUnionBounds.center().y;
                        bottomLeft.y = y - width;
                        topRight.y = y + width;
                        Bounds2D worldBounds2 = cropManipulator.worldBounds;
                        n6.b_2.B(worldBounds2, "<this>");
                        Bounds2D boundsClamped2 = new Bounds2D(BoundsMath.clampToBounds(bottomLeft, worldBounds2), BoundsMath.clampToBounds(topRight, worldBounds2));
                        appLogger.debugLazy("CropManipulatorHandler", new CropLogEntry(d, cropBounds, boundsClamped2, 1));
                        // Here the crop's x range is kept and y comes from the clamped bounds.
                        constantExpr = new ConstantExpr(new FloatRect(cropBottomLeft.x, boundsClamped2.bottomLeft.y, cropTopRight.x, boundsClamped2.topRight.y));
                    }
                    // Either branch ends by replacing the node on stateRef with a constant
                    // rectangle.
                    cropManipulator.stateRef.setNode(constantExpr);
                }
                return;
        }
    }

    /**
     * Reached for kinds 13 and 14. The bookmark goes to the function held in glowColor for 13, and
     * to the one in bookmarkSecondaryAction otherwise.
     */
    public final void forwardEvent(Bookmark bookmark) {
        EditorViewModel editorViewModel = this.viewModel;
        switch (this.kind) {
            case 13:
                n6.b_2.B(bookmark, "it");
                ((ma.k_2) editorViewModel.glowColor.getValue()).G(bookmark);
                return;
            default:
                n6.b_2.B(bookmark, "it");
                ((ma.k_2) editorViewModel.bookmarkSecondaryAction.getValue()).G(bookmark);
                return;
        }
    }

    public final void postString(String str) {
        switch (this.kind) {
            case 1:
                n6.b_2.B(str, "it");
                // Kinds 1 and 3 both post the string to previewRef, the name of the custom effect being made.
                this.viewModel.previewRef.j(str);
                return;
            default:
                n6.b_2.B(str, "it");
                this.viewModel.previewRef.j(str);
                return;
        }
    }

    /**
     * The computation is invoked at once and only its result is posted: kind 4 to pendingEffect, 5
     * to lastError, and 12 to activeTab. These are the three values BoxConstraintsContent reads
     * for its node tree.
     */
    public final void postComputation(kotlin.jvm.functions.Function0 computation) {
        EditorViewModel editorViewModel = this.viewModel;
        switch (this.kind) {
            case 4:
                n6.b_2.B(computation, "computation");
                editorViewModel.pendingEffect.j(computation.invoke());
                return;
            case 5:
                n6.b_2.B(computation, "computation");
                // Only kind 5 casts the result, so a value that is not a NodeCacheKey throws
                // ClassCastException before lastError changes.
                NodeCacheKey nodeCacheKey = (NodeCacheKey) computation.invoke();
                editorViewModel.lastError.j(nodeCacheKey);
                return;
            default:
                n6.b_2.B(computation, "computation");
                editorViewModel.activeTab.j(computation.invoke());
                return;
        }
    }

    /**
     * Kind 15 passes the item's effect to the function in gapLength. 16 and any other unlisted
     * kind pass it to effectSecondaryAction.
     */
    public final void forwardResult(CustomEffectItem customEffectItem) {
        EditorViewModel editorViewModel = this.viewModel;
        switch (this.kind) {
            case 15:
                n6.b_2.B(customEffectItem, "it");
                ((ma.k_2) editorViewModel.gapLength.getValue()).G(customEffectItem.effect);
                return;
            default:
                n6.b_2.B(customEffectItem, "it");
                ((ma.k_2) editorViewModel.effectSecondaryAction.getValue()).G(customEffectItem.effect);
                return;
        }
    }
}
