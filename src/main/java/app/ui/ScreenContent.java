/*
 * Packs many composable call sites into one two-argument function. invoke unboxes the incoming
 * flags and hands them to Content, which dispatches on variant to a screen, dialog, overlay or
 * inline layout. The three Object fields and changedFlags are stored at construction, and their
 * types depend on variant, so each branch casts them to what its target expects. Most branches
 * re-enter their target with the stored flags and bit 0 set. Variants 4, 5, 8, 11 and 17 first
 * test the incoming flags and may skip the group. Variant 17 emits a layout node itself instead of
 * calling a helper.
 */
package app.ui;

import app.actions.EffectNameFormatter;
import app.actions.NoOpHandler;
import app.alignment.AlignmentConstants;
import app.animation.AnimationHost;
import app.animation.AnimationRenderer;
import app.animation.AnimationSpec;
import billing.IapViewModel;
import app.cache.ModalCache;
import app.checks.Intrinsics;
import app.common.LightTools;
import app.compose.AlignmentCompanion;
import app.compose.BoxMeasure;
import app.compose.BoxScope;
import app.compose.ProviderHost;
import app.compose.WeightModifier;
import app.core.Action;
import kotlin.Unit;
import animation.AnimationHelpers;
import app.dialogs.BillingDialogs;
import app.effects2.EditorViewModel;
import app.effects2.Effect;
import app.effects2.EffectGroupList;
import app.effects2.EffectModel;
import app.effects2.ToggleParameter;
import app.expr.ui.MediaGridKt;
import app.flow.FlowChannel;
import app.flow2.FlowState;
import app.functions.ActionCallback;
import app.functions.ResolutionContentFn;
import app.functions.SuspendFunction2;
import plot.geometry.Bounds2D;
import app.graphics.ColorStore;
import app.imagefx.ui.UiUtilsKt;
import app.jobs.ButtonRow;
import app.delayed.TextLambda;
import app.lambda.ComposableLambda;
import app.layout.MeasurePolicy;
import app.layout.StyleSheet;
import app.material.ColorLocals;
import app.material.ColorScope;
import app.cymevia.ui.ListComponents;
import linalg.Mat3;
import app.media.ModelContext;
import expr.NamedModality;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import androidx.navigation.NavBackStackEntry;
import app.node.LayoutComponents;
import app.node.LayoutNodeFactory;
import app.node.LayoutNodeRef;
import overlay.BoxOverlay;
import overlay.CircleOverlay;
import overlay.CompositeOverlay;
import overlay.EmptyOverlay;
import overlay.OverlayDrawer;
import app.runtime.ComposeRuntime;
import app.saveable.SourceState;
import app.saveable.Subscription;
import app.colorpicker.ChartUtils;
import app.colorpicker.CoroutineScopes;
import app.debug.ui.TextContentLambda;
import app.theme.ComposeNodeFactory;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;
import app.units.Density;
import app.units.LayoutDirection;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ProvidedValue;
import compose.runtime.internal.ReadableState;

import java.util.List;
import java.util.Map;

public final class ScreenContent extends AbstractLogMessage implements SuspendFunction2 {
    /**
     * Chooses the Content branch; any value outside 0 to 23 falls through to the EmptyOverlay
     * drawing.
     */
    public final int variant;
    public final Object content;
    /**
     * Flag bits stored for the target call. Some branches also slice per-argument bit groups out
     * of it, and variant 11 uses it as a list index.
     */
    public final int changedFlags;
    public final Object state;
    public final Object modifier;

    /**
     * Same layout as the general constructor, but typed to take an Action as the third payload.
     */
    public ScreenContent(int changedFlags, int variant, Object content, Object state, Action modifier) {
        super(2);
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
        this.state = state;
        this.modifier = modifier;
    }

    /**
     * Fixes variant 17: content is the row text, state is the optional trailing label, and
     * modifier is the title passed to TextLambda.
     */
    public ScreenContent(int changedFlags, String content, String state, String modifier) {
        super(2);
        this.variant = 17;
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
    }

    /**
     * Fixes variant 18; Content passes state before content to showTimeControls.
     */
    public ScreenContent(Flag state, ModalCache content, NamedModality modifier, int changedFlags) {
        super(2);
        this.variant = 18;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * General form; the caller must match the field types to the variant.
     */
    public ScreenContent(Object content, Object state, Object modifier, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 2:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 3:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 4:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 5:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 6:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 7:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 8:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 9:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 10:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 11:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 12:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 13:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 14:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 15:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 16:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 17:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 18:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 19:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 20:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 21:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 22:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 23:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                Content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs the branch for variant using the stored fields. flags is the value from the current
     * caller, while changedFlags is the value fixed at construction.
     */
    public final void Content(Composer composer, int flags) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        Object modifier = this.modifier;
        Object state = this.state;
        Object content = this.content;
        switch (variant) {
            case 0:
                // changedFlags | 1 sets bit 0, and ComposeRuntime.updateChangedFlags adjusts the
                // result before it reaches the target; for example, changedFlags 0x6 becomes 0x7
                // before that update. Most branches below pass their flags the same way.
                LightTools.showTools((FlowChannel) content, (Flag) state, (Map) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 1:
                StyleOptions.showStyle((AnimationHost) content, (AnimationSpec) state, (StyleSheet) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            // state is passed on uncast; only content and modifier are cast.
            case 2:
                ((AnimationRenderer) content).render(state, (SuspendFunction2) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 3:
                BillingDialogs.showDialog((Modifier) content, (FlowState) state, (SuspendFunction2) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 4:
                // 0xb covers bits 0, 1 and 3. The value 2 means bit 1 is the only one of them set,
                // and only then may a skipping composer jump to the group end. Flags 0x2 can skip;
                // 0x3 or 0xa cannot.
                if ((flags & 0xb) == 2) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                // content must be a ReadableState holding a ColorStore. Its color is converted and
                // provided as LocalColor around the block keyed -1699085201, which wraps a
                // ColorScope over state and modifier.
                ComposeRuntime.provideValues(new ProvidedValue[]{ColorLocals.LocalColor.provides(ColorStore.toComposeColor(((ColorStore) ((ReadableState) content).getValue()).color))},
                        StyleOptions.composableBlock(composer, -1699085201, new ColorScope((ProviderHost) state, (ResolutionContentFn) modifier, changedFlags, 1)), composer, 56);
                return;
            case 5:
                {
                    if ((flags & 0xb) == 2) {
                        Composer2 composer2 = (Composer2) composer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    Composer2 composer2 = (Composer2) composer;
                    // The group is opened and closed whether or not content is null, so the null
                    // check only changes what runs inside it.
                    composer2.startReplaceGroup(-755940677);
                    SuspendFunction2 suspendFunction = (SuspendFunction2) content;
                    if (suspendFunction != null) {
                        // Shifting by 12 and masking with 0xe moves bits 13 to 15 down to bits 1
                        // to 3 with bit 0 cleared. For example, 0x6000 >> 12 is 6, and 6 & 0xe is
                        // 6.
                        suspendFunction.invoke(composer, changedFlags >> 12 & 0xe);
                    }
                    // state and modifier are called after the group closes. They get bits 7 to 9
                    // and 10 to 12 of changedFlags, taken the same way with >> 6 and >> 9, then &
                    // 0xe.
                    composer2.endReplaceGroup(false);
                    ((SuspendFunction2) state).invoke(composer, changedFlags >> 6 & 0xe);
                    ((SuspendFunction2) modifier).invoke(composer, changedFlags >> 9 & 0xe);
                    return;
                }
            case 6:
                {
                    // The stored flags get bit 0 set here but do not go through
                    // updateChangedFlags, and variant 10 does the same.
                    Intrinsics.checkNotNullParameter(composer, "nc");
                    ((ComposableLambda) content).invokeComposable(state, modifier, composer, changedFlags | 1);
                    return;
                }
            // content must be a Subscription; its render receives state uncast.
            case 7:
                ((Subscription) content).render(state, (SuspendFunction2) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 8:
                // Same skip test as variant 4.
                if ((flags & 0xb) == 2) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                // The flags are built from changedFlags, not restarted: bits 4–6 move up to 7–9
                // and 0x48 is added. For example, 0x70 << 3 is 0x380, and 0x380 | 0x48 is 0x3c8.
                // content is the AndroidComposeView, read as the Owner it is (javac can't read its class file).
                androidx.compose.ui.platform.g1_2.a((LayoutNodeRef) content, (androidx.compose.ui.platform.v0_2) state,
                        (SuspendFunction2) modifier, composer, changedFlags << 3 & 0x380 | 0x48);
                return;
            case 9:
                // Same callee as variant 8, but state is cast to h2_2 and the usual restart flags
                // are passed instead of a computed mask.
                androidx.compose.ui.platform.g1_2.a((LayoutNodeRef) content, (androidx.compose.ui.platform.h2_2) state, (SuspendFunction2) modifier,
                        composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 10:
                CoroutineScopes.showEntry((NavBackStackEntry) content, (SourceState) state, (SuspendFunction2) modifier, composer, changedFlags | 1);
                return;
            case 11:
                {
                    // Same skip test as variant 4.
                    if ((flags & 0xb) == 2) {
                        Composer2 composer2 = (Composer2) composer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    // state must hold more than changedFlags entries, or List.get throws
                    // IndexOutOfBoundsException. The constants 3080 and 0 are fixed flags for
                    // effectPreview.
                    Effect effect = (Effect) content;
                    String initialVariant = effect.getInitialVariant();
                    int flags2 = this.changedFlags;
                    // changedFlags is used both as the flag mask and as the index into the list of flags in state.
                    // If the entry is false, NoOpHandler.INSTANCE is passed instead of the handler
                    // in modifier.
                    ChartUtils.effectPreview(effect, initialVariant, flags2, EffectNameFormatter.INSTANCE,
                            ((Boolean) ((List) state).get(flags2)).booleanValue() ? (ResolutionContentFn) modifier : NoOpHandler.INSTANCE, composer, 3080, 0);
                    return;
                }
            case 12:
                UiUtilsKt.EffectsScreen((EditorViewModel) content, (EffectGroupList) state, (EffectModel) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 13:
                ComposeHelpersKt.EncodingPicker((String) content, (List) state, (kotlin.jvm.functions.Function1) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 14:
                MediaGridKt.showSections((ToggleParameter) content, (EditorViewModel) state, (ma.k_2) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 15:
                ComposeHelpersKt.showProOneTimeCard((ModelContext) content, (IapViewModel) state, (app.effects2.EditSession) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 16:
                ComposeHelpersKt.IapPlansScreen((EditorViewModel) content, (EffectModel) state, (IapViewModel) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 17:
                {
                    // Same skip test as variant 4.
                    if ((flags & 0xb) == 2) {
                        Composer2 composer2 = (Composer2) composer;
                        if (composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Only the outer node gets this padded modifier; the children build their own
                    // weighted modifiers from the companion.
                    Modifier paddedModifier = UiUtilsKt.paddingAll(companion, 16);
                    String text = (String) content;
                    String label = (String) state;
                    String title = (String) modifier;
                    Composer2 composer2 = (Composer2) composer;
                    composer2.startReplaceGroup(693286680);
                    // The measure policy and the ambient density, layout direction and g1_2.p
                    // value are read before the node exists, then written into it after startNode.
                    MeasurePolicy measurePolicy = BoxMeasure.create(AlignmentCompanion.INSTANCE, AlignmentConstants.verticalAlignment, composer2);
                    // A second group, keyed -1323940314, wraps the node emission inside the first.
                    composer2.startReplaceGroup(-1323940314);
                    Density density = (Density) composer2.consume(androidx.compose.ui.platform.g1_2.e);
                    LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(androidx.compose.ui.platform.g1_2.k);
                    androidx.compose.ui.platform.j2_2 viewConfig = (androidx.compose.ui.platform.j2_2) composer2.consume(androidx.compose.ui.platform.g1_2.p);
                    LayoutComponents.constructorHolder.getClass();
                    ComposeNodeFactory nodeFactory = LayoutNodeFactory.constructor;
                    ComposableLambda materialized = androidx.compose.ui.layout.a_2.k(paddedModifier);
                    // Emitting needs an ApplierImpl. Any other applier goes to
                    // ComposeRuntime.invalidApplier, and the branch ends with a throw, so no node
                    // is started.
                    if (!(composer2.applier instanceof ApplierImpl)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composer2.startNode();
                    // On first composition the node is built from LayoutNodeFactory.constructor;
                    // on recomposition the existing node in this slot is reused.
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    composer2.reusing = false;
                    // Each value goes to ComposeRuntime.setValue with its LayoutNodeFactory
                    // setter, in the order measure policy, density, then layout direction.
                    ComposeRuntime.setValue(composer2, measurePolicy, LayoutNodeFactory.setMeasurePolicy);
                    ComposeRuntime.setValue(composer2, density, LayoutNodeFactory.setDensity);
                    ComposeRuntime.setValue(composer2, layoutDirection, LayoutNodeFactory.setLayoutDirection);
                    AnimationHelpers.applyEffectNoComposer(0, materialized, AnimationHelpers.createLayoutGuardNoLeak(composer2, viewConfig, LayoutNodeFactory.setViewConfiguration, composer2), composer2, 2058660585);
                    BoxScope boxScope = BoxScope.INSTANCE;
                    // A null text yields a null lambda, so ButtonRow gets null in that slot.
                    ComposableLambda textLambda = text != null ? StyleOptions.composableBlock(composer2, -230146093, new TextContentLambda(text, 1)) : null;
                    // The row content gets weight 0.8 and the label gets 0.2 of the same BoxScope.
                    ButtonRow.showRow(WeightModifier.weight(boxScope, companion, 0.8F), null, textLambda, false, null, null,
                            StyleOptions.composableBlock(composer2, 807577929, new TextLambda(changedFlags, 7, title)), composer2, 1572864, 58);
                    // The label is drawn only when it is non-null, in the theme's primary color,
                    // with bits 7 to 9 of changedFlags passed as its flags.
                    if (label != null) {
                        ListComponents.Text(label, boxScope.align(WeightModifier.weight(boxScope, companion, 0.2F)), ((ThemeColors) composer2.consume(ThemeLocals.LocalColors)).primaryColor(), 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, changedFlags >> 6 & 0xe, 0, 131064);
                    }
                    // AnimationHelpers.recordFlags is the last call, made once both children of
                    // the row are emitted.
                    AnimationHelpers.recordFlags(composer2, false, true, false, false);
                    return;
                }
            case 18:
                ChartUtils.showTimeControls((Flag) state, (ModalCache) content, (NamedModality) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 19:
                ComposeHelpersKt.pressButtons((androidx.compose.foundation.layout.RowScope) content, (kotlin.jvm.functions.Function0) state, (kotlin.jvm.functions.Function0) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            // Variants 20 to 23 and the default all draw an overlay with a Mat3 transform and a
            // Bounds2D. Only the content cast differs, so content must match the variant.
            case 20:
                ((CompositeOverlay) content).draw((Mat3) state, (Bounds2D) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 21:
                ComposeHelpersKt.drawOverlay((OverlayDrawer) content, (Mat3) state, (Bounds2D) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 22:
                ((BoxOverlay) content).draw((Mat3) state, (Bounds2D) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            case 23:
                ((CircleOverlay) content).draw((Mat3) state, (Bounds2D) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
                return;
            // Any other variant value lands here, and content must then be an EmptyOverlay or the
            // cast throws.
            default:
                ((EmptyOverlay) content).draw((Mat3) state, (Bounds2D) modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
        }
    }
}
