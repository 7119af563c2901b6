/*
 * Composes the content of a constrained box from the box's current maximum width in dp. That width
 * drives a remembered drag handler, a range of visible items, a logging side effect and, when the
 * range is not empty, a row of badge nodes. The outer box fills the width of layoutState and
 * carries the pointer handler. The visible range is computed from the list in itemsState, but the
 * badges are taken from items over the same indices, so both lists must be indexed alike. Each
 * layout node is emitted by hand: start, create or reuse, then set measure policy, density, layout
 * direction and view configuration.
 */
package app.selector;

import app.compose.BoxMeasurePolicies;
import app.compose.BoxWithConstraintsScope;
import app.compose.ColumnLayout;
import app.compose.ComposeDefaults;
import app.compose.ConstraintsScope;
import app.debug.ui.Engine;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import animation.AnimationHelpers;
import b2.Density;
import b2.FloatFormatter;
import b2.LayoutDirection;
import c0.ComposeNodeFactory;
import app.export.FloatLogMessage;
import kotlin.Unit;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.ComposableLambda;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import compose.runtime.internal.SkippableUpdater;
import input.PointerInputModifiers;
import g5.ComposeRuntime;
import h1.MeasurePolicy;
import j1.LayoutComponents;
import j1.LayoutNodeFactory;
import functions.ActionCallback;
import ma.ResolutionContentFn;
import ma.SuspendFunction2;
import oc.AlignmentConstants;
import p0.Alignment;
import p0.Modifier;
import p0.ModifierCompanion;
import app.jobs.LazyScrollUtils;
import app.cymevia.ui.NodeSetter;

import java.util.List;

public final class ConstrainedBoxContent extends AbstractLogMessage implements ResolutionContentFn {
    /**
     * Base modifier for the outer box; fillMaxWidth is applied on top of it before the pointer
     * handler is added.
     */
    public final Modifier layoutState;
    /**
     * Handed to each new DragSettleJob and also used as one of the keys that decide when that job
     * is rebuilt.
     */
    public final ReadableState widthState;
    /**
     * Start of the range passed to findVisibleItems; the end of the range is this value plus the
     * box's maximum width.
     */
    public final float minWidth;
    /**
     * Fixed width of the badge row, set independently of the box's measured constraints.
     */
    public final float maxWidth;
    /**
     * Its value is cast to a List and scanned for the visible window each time the body runs past
     * the skip check.
     */
    public final Flag itemsState;
    /**
     * Engine badges drawn in the row. It must hold at least endIndex + 1 entries, because subList
     * uses the window's indices directly and throws otherwise.
     */
    public final List items;
    /**
     * Not used as a distance: it is truncated to int and compared with each badge's index to
     * choose the badge drawn at full visibility.
     */
    public final float spacing;

    public ConstrainedBoxContent(Modifier layoutState, Flag widthState, float minWidth, float maxWidth, Flag itemsState, List items, float spacing) {
        super(3);
        this.layoutState = layoutState;
        this.widthState = widthState;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.itemsState = itemsState;
        this.items = items;
        this.spacing = spacing;
    }

    @Override // ma.ResolutionContentFn
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        n6.b_2.B(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller left the scope's bits at zero, the composer is asked, and 4 (changed) or
        // 2 (unchanged) is merged in so the skip test below works on a settled value.
        if ((changed & 14) == 0) {
            changed |= ((Composer2) composer).changed(boxWithConstraintsScope) ? 4 : 2;
        }
        Unit unit = Unit.INSTANCE;
        // The whole body is skipped only when the masked bits equal 18 and the composer also
        // reports that it may skip; in every other case all nodes below are emitted again.
        if ((changed & 91) == 18) {
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        // Every width-dependent value below is keyed on this number, so a new constraint width
        // rebuilds the drag handler, the visible window and the logging effect.
        float fMaxWidthDp = ((ConstraintsScope) boxWithConstraintsScope).maxWidthDp();
        Modifier fillModifier = ComposeDefaults.fillMaxWidth(this.layoutState);
        FloatFormatter maxWidthKey = new FloatFormatter(fMaxWidthDp);
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startReplaceableGroup(511388516);
        ReadableState widthState = this.widthState;
        boolean widthChanged = composerImpl.changed(widthState);
        // The non-short-circuit | makes both changed calls run every time, so the sequence of
        // composer calls is the same whichever key changed.
        boolean anyChanged = composerImpl.changed(maxWidthKey) | widthChanged;
        Object rememberedValue = composerImpl.rememberedValue();
        Object empty = androidx.compose.ui.platform.n0_2.K;
        // The empty sentinel marks the first pass through this slot, so a handler is built then as
        // well as on any key change; otherwise the stored DragSettleJob is reused.
        if (anyChanged || rememberedValue == empty) {
            rememberedValue = new DragSettleJob(fMaxWidthDp, widthState, null);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        composerImpl.endReplaceableGroup(false);
        Modifier boxModifier = PointerInputModifiers.pointerInput(fillModifier, unit, (SuspendFunction2) rememberedValue);
        composerImpl.startReplaceableGroup(733328855);
        Alignment alignment = AlignmentConstants.TOP_START;
        MeasurePolicy measurePolicy = BoxMeasurePolicies.rememberBoxMeasurePolicy(alignment, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        CompositionLocal densityLocal = androidx.compose.ui.platform.g1_2.e;
        Density density = (Density) composerImpl.consume(densityLocal);
        CompositionLocal layoutDirectionLocal = androidx.compose.ui.platform.g1_2.k;
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(layoutDirectionLocal);
        CompositionLocal viewConfigurationLocal = androidx.compose.ui.platform.g1_2.p;
        androidx.compose.ui.platform.j2_2 viewConfiguration = (androidx.compose.ui.platform.j2_2) composerImpl.consume(viewConfigurationLocal);
        LayoutComponents.Companion.getClass();
        ComposeNodeFactory constructor = LayoutNodeFactory.CONSTRUCTOR;
        ComposableLambda materializer = androidx.compose.ui.layout.a_2.k(boxModifier);
        // Computed once and reused for the row and for every badge; the applier is not reassigned
        // anywhere in this method.
        boolean validApplier = composerImpl.applier instanceof ApplierImpl;
        if (!validApplier) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composerImpl.startNode();
        // While inserting, a new layout node is created from the factory; on recomposition the
        // node already at this position is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        composerImpl.reusing = false;
        NodeSetter setMeasurePolicy = LayoutNodeFactory.SET_MEASURE_POLICY;
        // Node properties are set in the order measure policy, density, layout direction, then
        // view configuration, and the row and badges repeat this sequence.
        ComposeRuntime.setNodeValue(composerImpl, measurePolicy, setMeasurePolicy);
        NodeSetter setDensity = LayoutNodeFactory.SET_DENSITY;
        ComposeRuntime.setNodeValue(composerImpl, density, setDensity);
        NodeSetter setLayoutDirection = LayoutNodeFactory.SET_LAYOUT_DIRECTION;
        ComposeRuntime.setNodeValue(composerImpl, layoutDirection, setLayoutDirection);
        NodeSetter setViewConfiguration = LayoutNodeFactory.SET_VIEW_CONFIGURATION;
        AnimationHelpers.applyEffectNoComposer(0, materializer, AnimationHelpers.createLayoutGuardNoLeak(composerImpl, viewConfiguration, setViewConfiguration, composerImpl), composerImpl, 2058660585);
        // The cast requires itemsState to hold a List; any other value fails here with
        // ClassCastException.
        List visibleSource = (List) this.itemsState.getValue();
        float minWidth = this.minWidth;
        // The window spans minWidth to minWidth plus the box width; for example, minWidth 100 and
        // a 300 dp box ask for the items between 100 and 400.
        VisibleItems visibleItems = LazyScrollUtils.findVisibleItems(visibleSource, minWidth, minWidth + fMaxWidthDp);
        FloatFormatter effectKey = new FloatFormatter(fMaxWidthDp);
        composerImpl.startReplaceableGroup(1157296644);
        boolean effectKeyChanged = composerImpl.changed(effectKey);
        Object sideEffect = composerImpl.rememberedValue();
        // Rebuilt only on the first pass or when the width key changes, so the side effect below
        // keeps receiving the same callback object while the width is stable.
        if (effectKeyChanged || sideEffect == empty) {
            sideEffect = new FloatLogMessage(8, fMaxWidthDp);
            composerImpl.updateRememberedValue(sideEffect);
        }
        composerImpl.endReplaceableGroup(false);
        UiUtilsKt.SideEffect((ActionCallback) sideEffect, composerImpl);
        int endIndex = visibleItems.endIndex;
        // No badge row is emitted when endIndex is negative. A window holding only the first item
        // has endIndex 0 and still gets its row.
        if (endIndex >= 0) {
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier rowModifier = ComposeDefaults.widthModifier(companion, this.maxWidth);
            // The row's measure policy receives the whole visible window, not just a count of
            // items.
            CustomMeasurePolicy rowPolicy = new CustomMeasurePolicy(1, visibleItems);
            composerImpl.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composerImpl.consume(densityLocal);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composerImpl.consume(layoutDirectionLocal);
            androidx.compose.ui.platform.j2_2 rowViewConfiguration = (androidx.compose.ui.platform.j2_2) composerImpl.consume(viewConfigurationLocal);
            ComposableLambda rowMaterializer = androidx.compose.ui.layout.a_2.k(rowModifier);
            if (!validApplier) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.reusing = false;
            ComposeRuntime.setNodeValue(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeRuntime.setNodeValue(composerImpl, rowDensity, setDensity);
            ComposeRuntime.setNodeValue(composerImpl, rowLayoutDirection, setLayoutDirection);
            ComposeRuntime.setNodeValue(composerImpl, rowViewConfiguration, setViewConfiguration);
            // Reuse was switched off right after the node was set up and is switched back on here,
            // before the row's modifier content is materialized.
            composerImpl.enableReusing();
            rowMaterializer.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            // The window's end index is inclusive, while subList's end is exclusive; for example,
            // startIndex 2 and endIndex 4 become subList(2, 5), giving the badges at 2, 3 and 4.
            endIndex++;
            List items = this.items;
            int itemIndex = visibleItems.startIndex;
            // The loop iterates a subList view of items, so changing the size of items while the
            // loop runs makes iteration fail.
            for (Engine badge : (List<Engine>) items.subList(itemIndex, endIndex)) {
                Modifier badgeModifier = ComposeDefaults.badgeModifier(companion, badge.position);
                // Each badge's policy is built from the same top-start alignment used for the
                // outer box.
                h1.f0_2 badgePolicy = AnimationHelpers.rememberPainter(composerImpl, 733328855, alignment, false, composerImpl, -1323940314);
                Density badgeDensity = (Density) composerImpl.consume(androidx.compose.ui.platform.g1_2.e);
                LayoutDirection badgeLayoutDirection = (LayoutDirection) composerImpl.consume(androidx.compose.ui.platform.g1_2.k);
                androidx.compose.ui.platform.j2_2 badgeViewConfiguration = (androidx.compose.ui.platform.j2_2) composerImpl.consume(androidx.compose.ui.platform.g1_2.p);
                LayoutComponents.Companion.getClass();
                ComposeNodeFactory badgeConstructor = LayoutNodeFactory.CONSTRUCTOR;
                ComposableLambda badgeMaterializer = androidx.compose.ui.layout.a_2.k(badgeModifier);
                if (!validApplier) {
                    ComposeRuntime.invalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(badgeConstructor);
                } else {
                    composerImpl.useNode();
                }
                composerImpl.reusing = false;
                ComposeRuntime.setNodeValue(composerImpl, badgePolicy, LayoutNodeFactory.SET_MEASURE_POLICY);
                ComposeRuntime.setNodeValue(composerImpl, badgeDensity, LayoutNodeFactory.SET_DENSITY);
                ComposeRuntime.setNodeValue(composerImpl, badgeLayoutDirection, LayoutNodeFactory.SET_LAYOUT_DIRECTION);
                ColumnLayout.bind(0, badgeMaterializer, AnimationHelpers.createLayoutGuardNoLeak(composerImpl, badgeViewConfiguration, LayoutNodeFactory.SET_VIEW_CONFIGURATION, composerImpl), composerImpl, 2058660585, 1157296644);
                // The effect is remembered per badge object, so a different Engine at this
                // position gets a new DisplayItemAction.
                boolean badgeChanged = composerImpl.changed(badge);
                Object badgeEffect = composerImpl.rememberedValue();
                if (badgeChanged || badgeEffect == empty) {
                    badgeEffect = new DisplayItemAction(badge, 1);
                    composerImpl.updateRememberedValue(badgeEffect);
                }
                composerImpl.endReplaceableGroup(false);
                UiUtilsKt.SideEffect((ActionCallback) badgeEffect, composerImpl);
                // Only the badge at the selected position is drawn fully visible
                badge.render(itemIndex == (int) this.spacing ? 1.0F : 0.0F, composerImpl);
                // These four ends must match, in count and order, the groups opened earlier in the
                // loop body, including any opened inside the helper calls; changing one side
                // without the other breaks the group structure.
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
                composerImpl.endReplaceableGroup(false);
                // itemIndex counts absolute positions in items, starting from the window's
                // startIndex, so the comparison above uses list positions rather than positions
                // within the row.
                itemIndex++;
            }
            // These three ends close, in reverse order, the groups and node opened for the row
            // before the loop.
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(true);
            composerImpl.endReplaceableGroup(false);
        }
        // Runs after the row, so the row and its badges are composed while the outer box node
        // started above is still open.
        AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
        return unit;
    }
}
