/*
 * Composable body, run in a BoxWithConstraints scope, that draws a sized box and fills it with one
 * cell per occupied slot of a grid. It builds two AnimatedValues from drawerState, one for width
 * and one for height. Each picks between a bound taken from contentColor, clamped by the scope's
 * maximum, and a fixed fallback. The box gets pointer input from dragHandler, a rounded shape from
 * shadowElevation and a background colour that reads dragOffsetState. Inside it, a composable
 * gated by enabledState is emitted, then the grid is walked row by row and each non-null cell
 * becomes a CellLayout passed to TreeLayout.EyeIcon.
 */
package app.selector;

import alignment.AlignmentConstants;
import animation.AnimatedValue;
import compose.runtime.internal.Applier;
import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import compose.runtime.internal.ReadableState;
import kotlin.Unit;
import functions.ActionCallback;
import functions.ResolutionContentFn;
import graphics.ColorStore;
import java.util.Map;
import jvm.Intrinsics;
import layout.MeasurePolicy;
import layouts.BoxWithConstraintsScope;
import modifier.ContentModifiers;
import node.UiNode;
import node.UiNodeSetters;
import app.ui2.AbstractLogMessage;
import support.ComposableLambdas;
import ui.Modifier;
import unit.Density;
import unit.FloatFormatter;
import unit.LayoutDirection;
import unit.SizeUtils;
import app.cache2.Grid;
import widgets.ModifierLambda;

public final class BottomDrawerContent extends AbstractLogMessage implements ResolutionContentFn {

    public final m.f1_2 drawerState;
    public final Modifier modifier;
    public final TreeDragHandler dragHandler;
    public final float shadowElevation;
    /**
     * Despite its name, this value is only passed to SizeUtils.width and SizeUtils.height as the
     * upper size bound of the box.
     */
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Used as the box width whenever the drawer Boolean is false, and also copied into every
     * CellLayout.
     */
    public final float collapsedHeight;
    /**
     * Used as the box height whenever the drawer Boolean is false, and also copied into every
     * CellLayout.
     */
    public final float expandedHeight;
    public final ReadableState dragOffsetState;
    public final ActionCallback onDismiss;
    public final Grid items;
    public final float itemWidth;
    public final float itemHeight;
    public final long selectedColor;
    public final long unselectedColor;
    /**
     * Compared by equality against each cell's marker; a match gives that cell selectedColor as
     * its colour.
     */
    public final MarkerTag selectedTextStyle;
    public final long unselectedTextColor;
    /**
     * A cell whose marker equals this one is flagged as viewed.
     */
    public final MarkerTag unselectedTextStyle;
    public final e0.b1_2 enabledState;
    public final ma.p_2 renderCell;
    /**
     * Only handed to the content lambda built in invoke; the grid loop does not use it.
     */
    public final int visibleCount;
    public final e0.b1_2 selectionState;
    public final e0.b1_2 colorState;
    public final ReadableState dotOffsetState;
    public final ReadableState startOffsetState;
    public final ReadableState endOffsetState;

    /**
     * The four AnimatedValue arguments are stored as ReadableState fields, so invoke reads them
     * only through getValue or TreeLayout.readFloat.
     */
    public BottomDrawerContent(m.f1_2 drawerState, Modifier modifier, TreeDragHandler dragHandler, float shadowElevation, long backgroundColor, long contentColor, float collapsedHeight, float expandedHeight, AnimatedValue dragOffsetState, ActionCallback onDismiss, Grid items, float itemWidth, float itemHeight, long selectedColor, long unselectedColor, MarkerTag selectedTextStyle, long unselectedTextColor, MarkerTag unselectedTextStyle, e0.b1_2 enabledState, ma.p_2 renderCell, int visibleCount, e0.b1_2 selectionState, e0.b1_2 colorState, AnimatedValue dotOffsetState, AnimatedValue startOffsetState, AnimatedValue endOffsetState) {
        super(3);
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.dragHandler = dragHandler;
        this.shadowElevation = shadowElevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.dragOffsetState = dragOffsetState;
        this.onDismiss = onDismiss;
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.selectedTextStyle = selectedTextStyle;
        this.unselectedTextColor = unselectedTextColor;
        this.unselectedTextStyle = unselectedTextStyle;
        this.enabledState = enabledState;
        this.renderCell = renderCell;
        this.visibleCount = visibleCount;
        this.selectionState = selectionState;
        this.colorState = colorState;
        this.dotOffsetState = dotOffsetState;
        this.startOffsetState = startOffsetState;
        this.endOffsetState = endOffsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Skip recomposition when the scope is unchanged and the composer allows skipping
        if ((((changed & 14) == 0 ? changed | (((ComposerImpl) composer).changed(scope) ? 4 : 2) : changed) & 91) == 18) {
            // Example: with changed = 16 and an unchanged scope the value becomes 18, and 18 & 91
            // == 18, so skipping is allowed; if the scope changed it becomes 20, 20 & 91 == 16,
            // and the whole body runs.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Every startReplaceableGroup below is closed by a matching end(false) in reverse order;
        // adding or removing one without its partner breaks the composer's group structure on the
        // next recomposition.
        composerImpl2.startReplaceableGroup(184732935);
        m.j1_2 animationSpecB = m.k1_2.c;
        composerImpl2.startReplaceableGroup(-142660079);
        // The start width uses the Boolean from drawerState.b() and the target width uses
        // drawerState.d(); both go through the same formula so the two values are comparable.
        boolean currentExpanded = ((Boolean) this.drawerState.b()).booleanValue();
        composerImpl2.startReplaceableGroup(-1801514565);
        // Example: true, SizeUtils.width(contentColor) = 400 and maxWidthDp() = 360 gives 360;
        // false gives collapsedHeight whatever the constraints are.
        float maxHeightPx = currentExpanded ? Math.min(SizeUtils.width(this.contentColor), ((app.compose.ConstraintsScope) scope).maxWidthDp()) : this.collapsedHeight;
        composerImpl2.end(false);
        FloatFormatter startWidth = new FloatFormatter(maxHeightPx);
        boolean targetExpanded = ((Boolean) this.drawerState.d()).booleanValue();
        composerImpl2.startReplaceableGroup(-1801514565);
        float maxHeightPx2 = targetExpanded ? Math.min(SizeUtils.width(this.contentColor), ((app.compose.ConstraintsScope) scope).maxWidthDp()) : this.collapsedHeight;
        composerImpl2.end(false);
        FloatFormatter targetWidth = new FloatFormatter(maxHeightPx2);
        m.a1_2 frameClockScope = this.drawerState.c();
        Integer.valueOf(0).intValue();
        Intrinsics.checkNotNullParameter(frameClockScope, "$this$null");
        composerImpl2.startReplaceableGroup(-575880366);
        Map thresholds = androidx.compose.animation.core.VisibilityThresholdsKt.getVisibilityThresholdMap();
        m.r0_2 springSpecAsDuration = w.v0_2.s0(0.0f, new FloatFormatter(0.1f), 3);
        composerImpl2.end(false);
        // The result is read once, at the size modifier below, so the box width follows this value
        // on each recomposition.
        AnimatedValue animatedWidth = w.v0_2.S(this.drawerState, startWidth, targetWidth, springSpecAsDuration, animationSpecB, "DpAnimation", composerImpl2);
        composerImpl2.end(false);
        composerImpl2.end(false);
        // Same pattern as the width block, but with SizeUtils.height, maxHeightDp() and
        // expandedHeight as the fallback; the group keys repeat so both blocks keep the same group
        // shape.
        composerImpl2.startReplaceableGroup(184732935);
        composerImpl2.startReplaceableGroup(-142660079);
        boolean currentExpanded2 = ((Boolean) this.drawerState.b()).booleanValue();
        composerImpl2.startReplaceableGroup(250361248);
        float maxHeightPx3 = currentExpanded2 ? Math.min(SizeUtils.height(this.contentColor), ((app.compose.ConstraintsScope) scope).maxHeightDp()) : this.expandedHeight;
        composerImpl2.end(false);
        FloatFormatter startHeight = new FloatFormatter(maxHeightPx3);
        boolean targetExpanded2 = ((Boolean) this.drawerState.d()).booleanValue();
        composerImpl2.startReplaceableGroup(250361248);
        float maxHeightPx4 = targetExpanded2 ? Math.min(SizeUtils.height(this.contentColor), ((app.compose.ConstraintsScope) scope).maxHeightDp()) : this.expandedHeight;
        composerImpl2.end(false);
        FloatFormatter targetHeight = new FloatFormatter(maxHeightPx4);
        m.a1_2 frameClockScope2 = this.drawerState.c();
        Integer.valueOf(0).intValue();
        Intrinsics.checkNotNullParameter(frameClockScope2, "$this$null");
        composerImpl2.startReplaceableGroup(-575880366);
        m.r0_2 springSpecAsDuration2 = w.v0_2.s0(0.0f, new FloatFormatter(0.1f), 3);
        composerImpl2.end(false);
        // Read together with animatedWidth in the size modifier.
        AnimatedValue animatedHeight = w.v0_2.S(this.drawerState, startHeight, targetHeight, springSpecAsDuration2, animationSpecB, "DpAnimation", composerImpl2);
        composerImpl2.end(false);
        composerImpl2.end(false);
        // Order of the chain: size from the two animated values, then pointer input bound to
        // dragHandler, then the rounded shape from shadowElevation, then the background, whose
        // colour is backgroundColor copied with the dragOffsetState value as its first float.
        Modifier modifierModifierTreeDrawer = ContentModifiers.background(androidx.compose.ui.draw.a_2.b(ContentModifiers.pointerInput(ui.Modifiers.size(this.modifier, ((FloatFormatter) animatedWidth.getValue()).value, ((FloatFormatter) animatedHeight.getValue()).value), new ModifierLambda(9, this.dragHandler)), shapes.RoundedShapes.rounded(this.shadowElevation)), ColorStore.copy(this.backgroundColor, ((Number) this.dragOffsetState.getValue()).floatValue(), 0.0f, 0.0f, 0.0f, 14));
        composerImpl2.startReplaceableGroup(733328855);
        // Children of the box are centred; the measure policy, density, layout direction and view
        // configuration are set on the node below.
        MeasurePolicy measurePolicyC = layout.LayoutPolicies.rememberBoxMeasurePolicy(AlignmentConstants.CENTER, false, composerImpl2);
        composerImpl2.startReplaceableGroup(-1323940314);
        Density density = (Density) composerImpl2.consume(androidx.compose.ui.platform.g1_2.e);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl2.consume(androidx.compose.ui.platform.g1_2.k);
        androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2) composerImpl2.consume(androidx.compose.ui.platform.g1_2.p);
        UiNode.companion.getClass();
        node.LayoutNodeConstructor nodeConstructor = UiNodeSetters.create;
        compose.runtime.internal.ComposableLambda content = androidx.compose.ui.layout.a_2.k(modifierModifierTreeDrawer);
        // The node can only be emitted through an Applier; any other applier type ends here with
        // an exception.
        if (!(composerImpl2.applier instanceof Applier)) {
            runtime.ComposeRuntime.invalidApplier();
            throw null;
        }
        // On first composition a new node is created with nodeConstructor; on later passes the
        // existing node is reused, so the setters below must run in both cases.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(nodeConstructor);
        } else {
            composerImpl2.useNode();
        }
        composerImpl2.reusing = false;
        runtime.ComposeRuntime.set(composerImpl2, measurePolicyC, UiNodeSetters.setMeasurePolicy);
        runtime.ComposeRuntime.set(composerImpl2, density, UiNodeSetters.setDensity);
        runtime.ComposeRuntime.set(composerImpl2, layoutDirection, UiNodeSetters.setLayoutDirection);
        l.a_2.x(0, content, l.a_2.h(composerImpl2, viewConfiguration, UiNodeSetters.setViewConfiguration, composerImpl2), composerImpl2, 2058660585);
        // Emits a composable that receives the enabledState flag, onDismiss and a lambda built
        // from renderCell, onDismiss, visibleCount and selectionState. Because it is emitted
        // before the grid loop, it comes before every cell.
        w.v0_2.g(((Boolean) this.enabledState.getValue()).booleanValue(), this.onDismiss, null, 0L, null, ComposableLambdas.composableLambda(composerImpl2, -1692093543, new app.delayed.ContentLambda2(this.renderCell, this.onDismiss, this.visibleCount, this.selectionState, 4)), composerImpl2, 196608, 28);
        Grid grid = this.items;
        // The row count is read once, while grid.width is re-read on each pass of the inner loop.
        int rows = grid.height;
        for (int row = 0; row < rows; row++) {
            // Each row and each column slot opens its own group, even for empty cells, so the
            // group count stays the same when cells turn null or non-null.
            composerImpl2.startReplaceableGroup(-185444264);
            for (int column = 0; column < grid.width; column++) {
                Cell cell = (Cell) grid.get(column, row);
                composerImpl2.startReplaceableGroup(-185444166);
                // A null slot draws nothing, but its group is still closed below.
                if (cell != null) {
                    // The colour and offsets are read again for every cell, so all cells in one
                    // pass see the same state values.
                    long colorValue = ((t0.c_2) this.colorState.getValue()).a;
                    long scaledColor = t0.c_2.h(TreeLayout.readFloat(this.dotOffsetState), colorValue);
                    float startOffset = ((FloatFormatter) this.startOffsetState.getValue()).value;
                    float endOffset = ((FloatFormatter) this.endOffsetState.getValue()).value;
                    float dotOffset = TreeLayout.readFloat(this.dotOffsetState);
                    CellLayout cellLayout = new CellLayout(scaledColor, startOffset, endOffset, this.itemWidth, this.itemHeight, this.collapsedHeight, this.expandedHeight, this.selectedColor, this.unselectedColor, dotOffset);
                    MarkerTag markerTag = cell.node;
                    // The label stays null when the cell has no marker. For a FunCall it comes
                    // from the called function: that function's non-null name when it is a
                    // CachedNode, otherwise its toString. Any other node uses its own toString.
                    String label = null;
                    if (markerTag != null) {
                        // The marker must be a NodeCacheKey; any other MarkerTag type fails this
                        // cast.
                        app.effects2.NodeCacheKey nodeMarker = (app.effects2.NodeCacheKey) markerTag;
                        expr.ExprNode treeNode = nodeMarker.node;
                        if (treeNode instanceof expr.FunCall) {
                            expr.FunCall wrapperNode = (expr.FunCall) treeNode;
                            expr.ExprNode innerNode = wrapperNode.function;
                            if (innerNode instanceof expr.CachedNode) {
                                expr.CachedNode namedNode = innerNode instanceof expr.CachedNode ? (expr.CachedNode) innerNode : null;
                                if (namedNode != null) {
                                    label = namedNode.name;
                                    if (label == null) {
                                        label = innerNode.toString();
                                    }
                                } else {
                                    label = innerNode.toString();
                                }
                            } else {
                                label = innerNode.toString();
                            }
                        } else {
                            label = treeNode.toString();
                        }
                    }
                    cellLayout.text = label;
                    cellLayout.x = column;
                    cellLayout.y = row;
                    // Intrinsics.areEqual is null-safe, so a null marker counts as selected when
                    // selectedTextStyle is also null.
                    cellLayout.color = Intrinsics.areEqual(markerTag, this.selectedTextStyle) ? this.selectedColor : this.unselectedTextColor;
                    cellLayout.viewed = Intrinsics.areEqual(markerTag, this.unselectedTextStyle);
                    int state = cell.siblingState;
                    Intrinsics.checkNotNullParameter(state == 0 ? null : Integer.valueOf(state), "<set-?>");
                    cellLayout.siblingState = state;
                    // The CellLayout is fully filled in before this call, including grid position,
                    // text, colour and viewed flag.
                    TreeLayout.EyeIcon(cellLayout, composerImpl2, 8);
                }
                composerImpl2.end(false);
            }
            composerImpl2.end(false);
        }
        l.a_2.z(composerImpl2, false, true, false, false);
        return Unit.INSTANCE;
    }
}
