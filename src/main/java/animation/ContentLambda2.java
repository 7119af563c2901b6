/*
 * Packs eleven composable bodies into one two-argument function: invoke casts its arguments to a
 * Composer and an int and passes them to renderContent, which branches on $id. Ids 0 and 2 emit a
 * centered box layout node. Id 0 fades its content by transition state, and id 2 pads it beside
 * optional slots. Id 1 shows an animated panel, and id 5 builds a scrollable row of clickable
 * variant previews. The other ids forward the four stored values and adjusted $changed flags to
 * one call each. Each branch's casts fit only the constructor that filled the fields.
 */
package animation;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import alignment.AlignmentConstants;

import compose.ComposeRuntime;

import composable.ComposableLambda;

import app.effects2.Effect;
import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;
import app.effects2.EffectList;
import app.effects2.EffectModel;
import app.effects2.VisibilityPanel;
import app.actions.VariantPicker;
import app.colorpicker.ChartUtils;
import app.connection.ToolSets;
import app.expr.ui.MediaGridKt;

import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import functions.ValueCallback;

import java.util.Iterator;
import java.util.List;

import handlers.TabClickAction;

import app.ui2.AbstractLogMessage;

import kotlin.Unit;

import layout.ArrangementConstants;
import layout.BoxPolicies;
import layout.RowPolicies;
import layout.SizeModifiers;
import app.compose.WeightModifier;

import measure.MeasurePolicy;

import node.LayoutComponents;
import node.LayoutNodeFactory;

import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.Flag;
import compose.runtime.internal.RecomposeScope;
import runtime.SkippableUpdater;

import spacing.Spacing;

import theme.ThemeLocals;

import tools.LightTools;

import transitions.AnimationValue;

import ui.Modifiers;

import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;

import unit.Density;
import unit.LayoutDirection;

import util.Intrinsics;

import visibility.NodeUpdater;

import widgets.ComposeNodeFactory;
import widgets.UnspecifiedConstants;

public final class ContentLambda2 extends AbstractLogMessage implements SuspendFunction2 {
    /**
     * Picks the branch of renderContent. The transition constructor fixes it at 0 and the
     * ComposableLambda constructor at 3, while both six-argument constructors take it as their
     * last argument.
     */
    public final int $id;
    public final Object $receiver;
    public final Object $transitionSpec;
    public final Object $initialState;
    public final Object $content;
    /**
     * Bitmask that each branch reshapes before passing it on as change flags. For example, id 3
     * sends changed | 1, and ids 4 to 9 and the default branch hand changed | 1 to
     * ComposeRuntime.updateChangedFlags first.
     */
    public final int $changed;

    /**
     * Stores the third argument in $initialState and the fourth in $content, the reverse of the
     * six-argument Object constructor below. Id 8, the restart of MediaGridKt.showKeyFrames, comes
     * through it (the fourth argument is the image action).
     */
    public ContentLambda2(Object obj, Object obj2,
        Object obj3, ma.k_2 unitFunction, int i, int i2) {
        super(2);
        this.$id = i2;
        this.$receiver = obj;
        this.$transitionSpec = obj2;
        this.$initialState = obj3;
        this.$content = unitFunction;
        this.$changed = i;
    }

    /**
     * Builds an id 0 instance. The transition goes to $receiver, the animation value to
     * $transitionSpec, the value compared against the transition's states to $initialState, and
     * the content function to $content.
     */
    public ContentLambda2(m.f1_2 transitionState, int i, AnimationValue animationValue,
        Object obj, ResolutionContentFn resolutionContentFn) {
        super(2);
        this.$id = 0;
        this.$receiver = transitionState;
        this.$changed = i;
        this.$transitionSpec = animationValue;
        this.$initialState = obj;
        this.$content = resolutionContentFn;
    }

    /**
     * Takes $id last; the id 5 branch builds its restart instance through this constructor.
     */
    public ContentLambda2(Object obj, Object obj2, Object obj3,
        Object obj4, int i, int i2) {
        super(2);
        this.$id = i2;
        this.$receiver = obj;
        this.$transitionSpec = obj2;
        this.$content = obj3;
        this.$initialState = obj4;
        this.$changed = i;
    }

    /**
     * Always id 3. obj, obj2 and obj3 are stored so that the id 3 branch hands them back to the
     * ComposableLambda in the same order, obj first.
     */
    public ContentLambda2(ComposableLambda composableLambda, Object obj, Object obj2, Object obj3, int i) {
        super(2);
        this.$id = 3;
        this.$receiver = composableLambda;
        this.$initialState = obj;
        this.$transitionSpec = obj2;
        this.$content = obj3;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch ($id) {
            case 0:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 3:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 4:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 5:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 6:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 7:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 8:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 9:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    // Each id selects the composable body that this lambda instance was created for.
    public final void renderContent(Composer composer, int i) {
        Alignment center = AlignmentConstants.CENTER;
        Integer zero = 0;
        Object initialState = $initialState;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        int id = this.$id;
        Object content = this.$content;
        Object transitionSpec = $transitionSpec;
        int changed = $changed;
        Object receiver = $receiver;
        switch (id) {
            case 0:
                {
                    // Skips the whole body when the composer is skipping and i masked with 0xb
                    // equals 2. i = 2 or i = 6 qualify because the bit worth 4 is ignored, while i
                    // = 3 does not because bit 1 is set.
                    if ((i & 0xb) == 2) {
                        Composer2 skipComposer = (Composer2) composer;
                        if (skipComposer.getSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    m.f1_2 transition = (m.f1_2) receiver;
                    ComposeLambda specLambda = new ComposeLambda(0, (AnimationValue) transitionSpec);
                    int stateFlags = changed & 0xe;
                    Composer2 composerImpl = (Composer2) composer;
                    composerImpl.startReplaceableGroup(-1338768149);
                    m.j1_2 converter = m.k1_2.a;
                    int shifted = stateFlags << 3;
                    // stateFlags is at most 0xe, so shifted is at most 0x70 and shares no bits
                    // with 0xe000, 0x380 or 0x1c00. animationFlags therefore equals stateFlags,
                    // and the animationFlags >> 3 & 0x70 handed to specLambda is 0 for every
                    // changed. Example: changed 0x6 gives stateFlags 6, shifted 0x30,
                    // animationFlags 6, and 6 >> 3 is 0.
                    int animationFlags = shifted & 0xe000 | (stateFlags & 0xe | shifted & 0x380 | shifted & 0x1c00);
                    composerImpl.startReplaceableGroup(-142660079);
                    Object currentState = transition.b();
                    composerImpl.startReplaceableGroup(-438678252);
                    // The start value is 1 only when transition.b() matches $initialState by
                    // Intrinsics.areEqual. Any other state, including null against a non-null
                    // $initialState, gives 0.
                    float currentAlpha = Intrinsics.areEqual(currentState, initialState) ? 1.0F : 0.0F;
                    composerImpl.end(false);
                    Float initialValue = currentAlpha;
                    Object targetState = transition.d();
                    composerImpl.startReplaceableGroup(-438678252);
                    // Same test against transition.d(). When b() and d() both differ from
                    // $initialState, the animation runs from 0 to 0.
                    float targetAlpha = Intrinsics.areEqual(targetState, initialState) ? 1.0F : 0.0F;
                    composerImpl.end(false);
                    // w.v0_2.S receives the start and end values, the AnimationValue from
                    // specLambda and the converter under the label FloatAnimation, and returns the
                    // animated value alpha.
                    m.b1_2 alpha = w.v0_2.S(transition, initialValue, targetAlpha,
                            (AnimationValue) specLambda.invoke(transition.c(), composer, animationFlags >> 3 & 0x70),
                            converter, "FloatAnimation", composer);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    composerImpl.startReplaceableGroup(1157296644);
                    // The layer block is rebuilt only when alpha changed or rememberedValue
                    // returns n0_2.K. Otherwise the remembered AlphaLayerLambda is reused, so the
                    // modifier keeps the same block instance.
                    boolean alphaChanged = composerImpl.changed(alpha);
                    Object layerBlock = composerImpl.rememberedValue();
                    if (alphaChanged || layerBlock == androidx.compose.ui.platform.n0_2.K) {
                        layerBlock = new AlphaLayerLambda(alpha, 0);
                        composerImpl.updateRememberedValue(layerBlock);
                    }
                    composerImpl.end(false);
                    Modifier layerModifier = androidx.compose.ui.graphics.a_2.m(companion, (ValueCallback) layerBlock);
                    // Content receives $initialState and selected change bits once the box node is
                    // set up.
                    ResolutionContentFn contentFn = (ResolutionContentFn) content;
                    composerImpl.startReplaceableGroup(733328855);
                    // Box measure policy with centered alignment and no propagation of minimum
                    // constraints (the false argument), obtained through the composer.
                    MeasurePolicy measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(center, false, composer);
                    composerImpl.startReplaceableGroup(-1323940314);
                    Density density = (Density) composerImpl.consume(g1_2.e);
                    LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(g1_2.k);
                    j2_2 viewConfiguration = (j2_2) composerImpl.consume(g1_2.p);
                    LayoutNodeFactory.COMPANION.getClass();
                    ComposeNodeFactory factory = LayoutComponents.CONSTRUCTOR;
                    ComposableLambda skippableUpdate = androidx.compose.ui.layout.a_2.k(layerModifier);
                    // The node is only emitted under an ApplierImpl. Otherwise invalidApplier
                    // runs, and if it returns, throw null raises a NullPointerException so nothing
                    // past here executes.
                    if (!(composerImpl.applier instanceof ApplierImpl)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    // Order matters. The reusable node is opened and either created with the
                    // factory while inserting or the existing one is used, then reusing is cleared
                    // before the four properties are applied and enabled again before the modifier
                    // update runs.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    composerImpl.reusing = false;
                    ComposeRuntime.updateProperty(composer, measurePolicy, LayoutComponents.SET_MEASURE_POLICY);
                    ComposeRuntime.updateProperty(composer, density, LayoutComponents.SET_DENSITY);
                    ComposeRuntime.updateProperty(composer, layoutDirection, LayoutComponents.SET_LAYOUT_DIRECTION);
                    ComposeRuntime.updateProperty(composer, viewConfiguration, LayoutComponents.SET_VIEW_CONFIGURATION);
                    composerImpl.enableReusing();
                    // Applies the layer modifier to the node through a SkippableUpdater, with
                    // change flags 0.
                    skippableUpdate.invoke(new SkippableUpdater(composer), composer, zero);
                    composerImpl.startReplaceableGroup(2058660585);
                    composerImpl.startReplaceableGroup(-2137368960);
                    // changed >> 9 & 0x70 moves bits 0xe000 of changed down to 0x70; for example,
                    // changed 0x6000 passes 0x30.
                    contentFn.invoke(initialState, composer, changed >> 9 & 0x70);
                    composerImpl.end(false);
                    // The 2058660585, -1323940314 and 733328855 groups and the node opened above
                    // are still open when this call runs.
                    AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
                    return;
                }
            case 1:
                if ((i & 0xb) == 2) {
                    Composer2 skipComposer = (Composer2) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                // Bits 0x380 of changed pass through in place, bits 0x70000 move down by 6 into
                // 0x1c00, and 0x30 is always set. Example: changed 0x10080 gives 0x400 | 0x80 |
                // 0x30, which is 0x4b0.
                // The scope's AnimatedVisibility on a visible state: the content shows while the state holds true.
                VisibilityPanel.AnimatedPanel(receiver, Boolean.TRUE.equals(((Flag) transitionSpec).getValue()),
                        (Modifier) initialState, null, null, null, (ResolutionContentFn) content, composer,
                        changed >> 6 & 0x1c00 | (changed & 0x380 | 0x30), 0);
                return;
            case 2:
                {
                    if ((i & 0xb) == 2) {
                        Composer2 skipComposer = (Composer2) composer;
                        if (skipComposer.getSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return;
                        }
                    }
                    // Weight 1 from the receiver's WeightModifier, then R0 with ICON_PADDING as
                    // its second argument when transitionSpec is non-null and as its fourth when
                    // initialState is non-null, 0 otherwise. With only initialState set, R0 gets
                    // 0, 0, ICON_PADDING, 0 and the value 10. This branch only tests those two
                    // fields for null and never invokes them.
                    Modifier paddedModifier = h6.a_2.R0(
                            WeightModifier.applyTo((WeightModifier) receiver, companion, 1.0F),
                            (SuspendFunction2) transitionSpec != null ? UnspecifiedConstants.ICON_PADDING : 0, 0.0F,
                            (SuspendFunction2) initialState != null ? UnspecifiedConstants.ICON_PADDING : 0, 0.0F, 10);
                    SuspendFunction2 innerContent = (SuspendFunction2) content;
                    Composer2 composerImpl = (Composer2) composer;
                    composerImpl.startReplaceableGroup(733328855);
                    MeasurePolicy measurePolicy = BoxPolicies.rememberBoxMeasurePolicy(center, false, composer);
                    composerImpl.startReplaceableGroup(-1323940314);
                    Density density = (Density) composerImpl.consume(g1_2.e);
                    LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(g1_2.k);
                    j2_2 viewConfiguration = (j2_2) composerImpl.consume(g1_2.p);
                    LayoutNodeFactory.COMPANION.getClass();
                    ComposeNodeFactory factory = LayoutComponents.CONSTRUCTOR;
                    ComposableLambda skippableUpdate = androidx.compose.ui.layout.a_2.k(paddedModifier);
                    if (!(composerImpl.applier instanceof ApplierImpl)) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    composerImpl.reusing = false;
                    ComposeRuntime.updateProperty(composer, measurePolicy, LayoutComponents.SET_MEASURE_POLICY);
                    ComposeRuntime.updateProperty(composer, density, LayoutComponents.SET_DENSITY);
                    ComposeRuntime.updateProperty(composer, layoutDirection, LayoutComponents.SET_LAYOUT_DIRECTION);
                    ComposeRuntime.updateProperty(composer, viewConfiguration, LayoutComponents.SET_VIEW_CONFIGURATION);
                    composerImpl.enableReusing();
                    skippableUpdate.invoke(new SkippableUpdater(composer), composer, zero);
                    composerImpl.startReplaceableGroup(2058660585);
                    composerImpl.startReplaceableGroup(-2137368960);
                    composerImpl.startReplaceableGroup(-1301783630);
                    // Inner content gets changed & 0xe, the three bits above bit 0; for example,
                    // changed 0x16 passes 0x6.
                    innerContent.invoke(composer, changed & 0xe);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    AnimationHelpers.recordFlags(composerImpl, false, true, false, false);
                    return;
                }
            case 3:
                {
                    // Fails with the parameter name nc if composer is null. The stored values go
                    // to the ComposableLambda in field order with bit 0 of changed forced on:
                    // changed 4 sends 5, and changed 5 stays 5.
                    Intrinsics.checkNotNullParameter(composer, "nc");
                    ((ComposableLambda) receiver).call($initialState, $transitionSpec, this.$content, composer, changed | 1);
                    return;
                }
            case 4:
                // $initialState is cast to ValueCallback and passed fourth, after the content
                // function taken from $content.
                ChartUtils.effectHost((EffectList) receiver, (Effect) transitionSpec, (ResolutionContentFn) content,
                        (ValueCallback) initialState, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
            case 5:
                {
                    // Casts and null-checks the four values before opening restart group
                    // -877674985, so a null in any of them fails with its parameter name and no
                    // group is started.
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    Effect effect = (Effect) transitionSpec;
                    ma.a_2 preEffectUpdateActions = (ma.a_2) initialState;
                    ResolutionContentFn previewer = (ResolutionContentFn) content;
                    int flags = ComposeRuntime.updateChangedFlags(changed | 1);
                    Intrinsics.checkNotNullParameter(viewModel, "vModel");
                    Intrinsics.checkNotNullParameter(effect, "effect");
                    Intrinsics.checkNotNullParameter(preEffectUpdateActions, "preEffectUpdateActions");
                    Intrinsics.checkNotNullParameter(previewer, "previewer");
                    Composer2 restartComposer = (Composer2) composer;
                    restartComposer.startRestartGroup(-877674985);
                    // The box fills the width, wraps its height and then gets a height of 92
                    // spacing units from LOCAL_SPACING; for example, a unit of 2 gives 184.
                    Modifier boxModifier = SizeModifiers.height(
                            SizeModifiers.wrapHeight(Modifiers.fillMaxWidth(companion)),
                            ((Spacing) restartComposer.consume(ThemeLocals.LOCAL_SPACING)).unit(restartComposer) * 92);
                    restartComposer.startReplaceableGroup(733328855);
                    MeasurePolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(center, false, restartComposer);
                    restartComposer.startReplaceableGroup(-1323940314);
                    CompositionLocal densityLocal = g1_2.e;
                    Density density = (Density) restartComposer.consume(densityLocal);
                    CompositionLocal layoutDirectionLocal = g1_2.k;
                    LayoutDirection layoutDirection = (LayoutDirection) restartComposer.consume(layoutDirectionLocal);
                    CompositionLocal viewConfigurationLocal = g1_2.p;
                    j2_2 viewConfiguration = (j2_2) restartComposer.consume(viewConfigurationLocal);
                    LayoutNodeFactory.COMPANION.getClass();
                    ComposeNodeFactory factory = LayoutComponents.CONSTRUCTOR;
                    ComposableLambda boxUpdate = androidx.compose.ui.layout.a_2.k(boxModifier);
                    // Checked once here; the row and every tab reuse this result instead of
                    // testing the applier again.
                    boolean validApplier = restartComposer.applier instanceof ApplierImpl;
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    restartComposer.startReusableNode();
                    if (restartComposer.inserting) {
                        restartComposer.createNode(factory);
                    } else {
                        restartComposer.useNode();
                    }
                    restartComposer.reusing = false;
                    NodeUpdater setMeasurePolicy = LayoutComponents.SET_MEASURE_POLICY;
                    ComposeRuntime.updateProperty(restartComposer, boxPolicy, setMeasurePolicy);
                    NodeUpdater setDensity = LayoutComponents.SET_DENSITY;
                    ComposeRuntime.updateProperty(restartComposer, density, setDensity);
                    NodeUpdater setLayoutDirection = LayoutComponents.SET_LAYOUT_DIRECTION;
                    ComposeRuntime.updateProperty(restartComposer, layoutDirection, setLayoutDirection);
                    NodeUpdater setViewConfiguration = LayoutComponents.SET_VIEW_CONFIGURATION;
                    ComposeRuntime.updateProperty(restartComposer, viewConfiguration, setViewConfiguration);
                    restartComposer.enableReusing();
                    boxUpdate.invoke(new SkippableUpdater(restartComposer), restartComposer, zero);
                    restartComposer.startReplaceableGroup(2058660585);
                    // Row content scrolls horizontally with a scroll state remembered through this
                    // composer, is arranged from the start and centers its children vertically.
                    Modifier rowModifier = LightTools.horizontalScroll(companion, LightTools.rememberScrollState(restartComposer));
                    restartComposer.startReplaceableGroup(693286680);
                    MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.START,
                            AlignmentConstants.CENTER_VERTICALLY, restartComposer);
                    restartComposer.startReplaceableGroup(-1323940314);
                    Density rowDensity = (Density) restartComposer.consume(densityLocal);
                    LayoutDirection rowLayoutDirection = (LayoutDirection) restartComposer.consume(layoutDirectionLocal);
                    j2_2 rowViewConfiguration = (j2_2) restartComposer.consume(viewConfigurationLocal);
                    ComposableLambda rowUpdate = androidx.compose.ui.layout.a_2.k(rowModifier);
                    if (!validApplier) {
                        ComposeRuntime.invalidApplier();
                        throw null;
                    }
                    restartComposer.startReusableNode();
                    if (restartComposer.inserting) {
                        restartComposer.createNode(factory);
                    } else {
                        restartComposer.useNode();
                    }
                    restartComposer.reusing = false;
                    ComposeRuntime.updateProperty(restartComposer, rowPolicy, setMeasurePolicy);
                    ComposeRuntime.updateProperty(restartComposer, rowDensity, setDensity);
                    ComposeRuntime.updateProperty(restartComposer, rowLayoutDirection, setLayoutDirection);
                    ComposeRuntime.updateProperty(restartComposer, rowViewConfiguration, setViewConfiguration);
                    restartComposer.enableReusing();
                    rowUpdate.invoke(new SkippableUpdater(restartComposer), restartComposer, zero);
                    restartComposer.startReplaceableGroup(2058660585);
                    // One clickable tab per variant name, in iteration order; an empty list leaves
                    // the row without children.
                    Iterator iterator = effect.getVariantNames().iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per name, so this only trips after it
                        // wraps past Integer.MAX_VALUE. h6.a_2.e1 runs, and throw null stops the
                        // loop if it returns.
                        if (index < 0) {
                            h6.a_2.e1();
                            throw null;
                        }
                        String name = (String) next;
                        // Clicking a tab runs a TabClickAction built from the update actions, the
                        // effect, the view model and that tab's name.
                        Modifier tabModifier = LightTools.clickable(companion,
                                new TabClickAction(preEffectUpdateActions, effect, viewModel, name, 3));
                        // Gets the tab's measure policy through AnimationHelpers.rememberPainter
                        // with the same group keys 733328855 and -1323940314 and the centered
                        // alignment that the outer box uses around rememberBoxMeasurePolicy.
                        MeasurePolicy tabPolicy = AnimationHelpers.rememberPainter(restartComposer, 733328855, center, false,
                                restartComposer, -1323940314);
                        Density tabDensity = (Density) restartComposer.consume(g1_2.e);
                        LayoutDirection tabLayoutDirection = (LayoutDirection) restartComposer.consume(g1_2.k);
                        j2_2 tabViewConfiguration = (j2_2) restartComposer.consume(g1_2.p);
                        LayoutNodeFactory.COMPANION.getClass();
                        ComposeNodeFactory tabFactory = LayoutComponents.CONSTRUCTOR;
                        ComposableLambda tabUpdate = androidx.compose.ui.layout.a_2.k(tabModifier);
                        if (!validApplier) {
                            ComposeRuntime.invalidApplier();
                            throw null;
                        }
                        restartComposer.startReusableNode();
                        if (restartComposer.inserting) {
                            restartComposer.createNode(tabFactory);
                        } else {
                            restartComposer.useNode();
                        }
                        restartComposer.reusing = false;
                        ComposeRuntime.updateProperty(restartComposer, tabPolicy, LayoutComponents.SET_MEASURE_POLICY);
                        ComposeRuntime.updateProperty(restartComposer, tabDensity, LayoutComponents.SET_DENSITY);
                        ComposeRuntime.updateProperty(restartComposer, tabLayoutDirection, LayoutComponents.SET_LAYOUT_DIRECTION);
                        ComposeRuntime.updateProperty(restartComposer, tabViewConfiguration, LayoutComponents.SET_VIEW_CONFIGURATION);
                        restartComposer.enableReusing();
                        tabUpdate.invoke(new SkippableUpdater(restartComposer), restartComposer, zero);
                        restartComposer.startReplaceableGroup(2058660585);
                        // The preview gets flags << 3 & 0xe000 | 0xc08: bits 0x1c00 of flags move
                        // up to 0xe000, and 0xc08 is always set. Example: flags 0x400 gives 0x2000
                        // | 0xc08, which is 0x2c08.
                        ChartUtils.effectPreview(effect, name, index, VariantPicker.INSTANCE, previewer, restartComposer,
                                flags << 3 & 0xe000 | 0xc08, 0);
                        AnimationHelpers.recordFlags(restartComposer, false, true, false, false);
                        index = nextIndex;
                    }
                    AnimationHelpers.recordFlags(restartComposer, false, true, false, false);
                    // A non-null scope gets a fresh id 5 instance holding the same four values, so
                    // calling its block reruns this branch. The new instance's $changed is flags,
                    // not the original changed.
                    RecomposeScope scope = AnimationHelpers.rememberFlags(restartComposer, false, true, false, false);
                    if (scope != null) {
                        // This constructor stores its third argument in $content and its fourth in $initialState.
                        scope.block = new ContentLambda2(viewModel, effect, previewer, preEffectUpdateActions, flags, 5);
                    }
                    return;
                }
            case 6:
                // $content is cast to EditorViewModel and passed third, while $initialState goes
                // fourth without a cast.
                ChartUtils.effectEditor((Effect) receiver, (EffectModel) transitionSpec, (EditorViewModel) content,
                        initialState, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
            case 7:
                // Strings come from $receiver and $transitionSpec, the list from $initialState and
                // the callback from $content. A wrong type in any of them throws
                // ClassCastException before picker runs.
                ToolSets.INSTANCE.picker((String) receiver, (String) transitionSpec, (List) initialState,
                        (kotlin.jvm.functions.Function1) content, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
            case 8:
                MediaGridKt.showKeyFrames((List) receiver, (List) transitionSpec, (EditorViewModel) initialState,
                        (ma.k_2) content, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
            case 9:
                // Unlike id 6, the view model comes from $receiver here and the effect from
                // $initialState.
                ChartUtils.DropDownEffectContent((EditorViewModel) receiver, (String) transitionSpec, (Effect) initialState,
                        (ma.a_2) content, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
            default:
                // Any id outside 0 to 9, negative ones included, lands here; $receiver and
                // $transitionSpec pass uncast.
                ChartUtils.layerPanel(receiver, transitionSpec, (EffectGroup) initialState,
                        (ValueCallback) content, composer, ComposeRuntime.updateChangedFlags(changed | 1));
                return;
        }
    }
}
