/*
 * Bundles seven composable bodies behind one three-argument lambda. switchIndex picks the branch,
 * and value0 to value3 hold what that branch captured. Branch 0 returns a draw modifier for a text
 * field. Branch 1 animates one switch option's alpha and scale and hosts its children in a box.
 * Branch 2 works on a slot editor for movable content. Branch 3 places a label inside padding,
 * branch 4 shows a back stack entry looked up by id, and branch 5 and the default fill a card and
 * a list item. Every branch except 2 takes the composer from the second argument and an int of
 * flags from the third.
 */
package app.jobs;

import alignment.AlignmentConstants;
import animation.Easings;
import androidx.compose.animation.core.TweenSpec;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import billing.products.ProductDetails;
import app.ui.FlowActionLambda;
import checks.Checks;
import collections.CollectionUtils2;
import collections.EmptyMapping;
import compose.runtime.internal.ComposableLambda;
import composeutil.ComposeRuntime;
import kotlin.Unit;
import app.effects2.EditSession;
import app.effects2.EditorViewModel;
import app.imagefx.ui.UiUtilsKt;
import errors.RuntimeHelpers;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import geometry.ColorFilters;
import graphics.ColorStore;
import graphics.PaintBrush;
import graphics.SolidColorBrush;
import helpers.BackStackSyncLambda;
import app.textinput.OffsetMapping;
import app.textinput.TextFieldValue;
import layout.LayoutPolicy;
import layoutkit.AlignmentDefaults;
import layoutkit.Arrangements;
import layoutkit.BoxPolicies;
import layoutkit.CardScope;
import layoutkit.ColumnPolicies;
import app.compose.ComposeLambda;
import foundation.PaddingValues;
import app.lazy.MaxSizeStates;
import app.media.ModelContext;
import material.ComposeNodeFactory;
import material.ComposeUtils;
import node.LayoutNodeFactory;
import node.UiNode;
import parsing.ExpressionParser;
import billing.IapViewModel;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer2;
import runtime.ComposerHandle;
import compose.runtime.internal.Flag;
import runtime.MovableState;
import runtime.ParentContext;
import runtime.PendingChanges;
import compose.runtime.internal.ReadableState;
import runtime.SlotEditor;
import runtime.UpdaterScope;
import app.saveable.SourceState;
import app.colorpicker.ChartUtils;
import app.colorpicker.CoroutineScopes;
import shared.ArityLambda;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;
import slots.EmptyMarker;
import app.text.TextRange;
import toggles.AnimationEffect;
import toggles.FadeEffect;
import toggles.SwitchController;
import toggles.SwitchState;
import toggles.SwitchToggle;
import ui.AlignmentValue;
import ui.EmptyModifier;
import ui.UiModifier;
import units.LayoutDirection;
import units.ScreenDensity;

import androidx.compose.ui.platform.j2_2;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Arity 3 goes to the superclass because invoke takes three arguments. The type of each argument
 * and captured value differs per branch, so the casts inside a case throw ClassCastException if
 * the constructor got values meant for another switchIndex.
 */
public final class ComposableContent extends ArityLambda implements ResolutionContentFn {
    /**
     * Values 0 to 5 select a case; any other value runs the default branch, which shows the plan
     * card in a list item.
     */
    public final int switchIndex;
    /**
     * What the four captured values hold depends on switchIndex. In branch 0 they are the brush,
     * the field state, the TextFieldValue and the OffsetMapping; in branch 5 they are the model
     * context, a text, the product details and the IAP view model.
     */
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;

    public ComposableContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(3);
        this.switchIndex = i;
        this.value0 = obj;
        this.value1 = obj2;
        this.value2 = obj3;
        this.value3 = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared by several branches. emptyMarker is compared with values read from the composer:
        // equality means nothing is stored yet, so the value is created and stored. The empty
        // modifier is both the base modifier for the layout branches and branch 0's result when no
        // drawing is added.
        AlignmentValue alignment = AlignmentConstants.boxAlignment;
        EmptyMarker emptyMarker = androidx.compose.ui.platform.n0_2.K;
        Unit unit = Unit.INSTANCE;
        Integer zero = 0;
        UiModifier modifier = EmptyModifier.INSTANCE;
        switch (this.switchIndex) {
            case 0: {
                UiModifier modifier2 = (UiModifier) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                ((Number) obj3).intValue();
                Checks.checkNotNullParameter(modifier2, "$this$composed");
                Composer2 composerImpl = (Composer2) composer;
                Object remembered = l.a_2.k(composerImpl, 1634330012, -492369756);
                // On the first pass the read value equals the marker, so a float animatable
                // starting at 1.0f is created and stored. Later passes reuse that same instance,
                // which is why the PulseStartJob and the SelectionDrawer below share one animated
                // value.
                if (remembered == emptyMarker) {
                    remembered = ComposeFunctions.animatable(1.0f);
                    composerImpl.updateRememberedValue(remembered);
                }
                composerImpl.end(false);
                m.d_2 floatState = (m.d_2) remembered;
                PaintBrush brush = (PaintBrush) this.value0;
                // Only a SolidColorBrush whose color is ColorStore.Unspecified counts as
                // colorless; any other PaintBrush subtype counts as having a color.
                boolean isSolid = brush instanceof SolidColorBrush;
                boolean hasColor = true;
                if (isSolid && ((SolidColorBrush) brush).color == ColorStore.Unspecified) {
                    hasColor = false;
                }
                TextFieldState touchState = (TextFieldState) this.value1;
                // The draw modifier is added only when the field has focus, the selection is collapsed
                // and the brush has a color. Otherwise the empty modifier is returned.
                if (touchState.hasFocus()) {
                    TextFieldValue textValue = (TextFieldValue) this.value2;
                    if (TextRange.isCollapsed(textValue.selection) && hasColor) {
                        // Both the text and the wrapped selection are passed as effect keys, so
                        // the PulseStartJob is tied to the current text and the current collapsed
                        // selection together.
                        o1.y_2 imageKey = new o1.y_2(textValue.selection);
                        PulseStartJob pulseStartJob = new PulseStartJob(floatState, null);
                        UiUtilsKt.LaunchedEffect(textValue.annotatedString, imageKey, pulseStartJob, composerImpl);
                        // The drawer gets the same animated float, the offset mapping, the field
                        // value and state, and the brush. The result replaces the empty modifier
                        // with one built from modifier2 and this drawer.
                        modifier = androidx.compose.ui.draw.a_2.f(modifier2, new SelectionDrawer(floatState, (OffsetMapping) this.value3, textValue, touchState, brush, 0));
                    }
                }
                composerImpl.end(false);
                return modifier;
            }
            case 1: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj;
                ComposerHandle composer2 = (ComposerHandle) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(suspendFunction2, "children");
                // Mask 14 covers bits 1 to 3, which describe the children argument. When the
                // caller left them zero, the composer is asked: 4 is ORed in if changedInstance
                // reports a change, 2 otherwise.
                int changed = (intValue & 14) == 0 ? intValue | (((Composer2) composer2).changedInstance(suspendFunction2) ? 4 : 2) : intValue;
                // Skipping is only tried when the masked flags equal 18. For example, intValue 16
                // with an unchanged children instance gives 16 | 2 = 18, and 18 & 91 = 18, so a
                // skipping composer jumps to the group end and nothing below runs.
                if ((changed & 91) == 18) {
                    Composer2 skipping = (Composer2) composer2;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                SwitchState switchState = (SwitchState) this.value0;
                // The option counts as selected when value0 equals value1. That decides the
                // duration, the delay and both animation start values below.
                boolean selected = Checks.areEqual(switchState, (SwitchState) this.value1);
                int duration;
                if (selected) {
                    duration = 150;
                } else {
                    duration = 75;
                }
                int delay;
                // Worked example: a selected option in a three-item list gets tween(150, 75), a
                // selected option in a one-item list gets tween(150, 0), and an unselected option
                // always gets tween(75, 0).
                if (selected && CollectionUtils2.requireList((List) this.value2).size() != 1) {
                    delay = 75;
                } else {
                    delay = 0;
                }
                TweenSpec<Float> fadeSpec = ComposeFunctions.tween(duration, delay, Easings.fadeEasing);
                FlowActionLambda flowActionLambda = new FlowActionLambda(switchState, 6, (SwitchController) this.value3);
                Composer2 composer2_6 = (Composer2) composer2;
                Object remembered = l.a_2.k(composer2_6, 1016418159, -492369756);
                if (remembered == emptyMarker) {
                    // Alpha starts at 0 for the selected option and at 1 otherwise. Because it is
                    // only created while nothing is stored, later changes of selection are carried
                    // out by the FadeEffect, not by this start value.
                    remembered = ComposeFunctions.animatable(!selected ? 1.0f : 0.0f);
                    composer2_6.updateRememberedValue(remembered);
                }
                composer2_6.end(false);
                m.d_2 floatState2 = (m.d_2) remembered;
                // FadeEffect is keyed on selected, so it is relaunched when the selection flips.
                // It receives the alpha animatable, the fade tween and the FlowActionLambda built
                // above.
                UiUtilsKt.LaunchedEffect(selected, new FadeEffect(floatState2, selected, fadeSpec, flowActionLambda, null), composer2_6);
                m.n_2 alphaState = floatState2.c;
                composer2_6.end(false);
                TweenSpec<Float> scaleSpec = ComposeFunctions.tween(duration, delay, Easings.scaleEasing);
                composer2_6.startReplaceableGroup(2003504988);
                composer2_6.startReplaceableGroup(-492369756);
                Object remembered2 = composer2_6.nextSlot();
                if (remembered2 == emptyMarker) {
                    // Scale starts at 0.8 when selected and at 1.0 otherwise; afterwards the
                    // AnimationEffect drives it with the scale tween.
                    remembered2 = ComposeFunctions.animatable(!selected ? 1.0f : 0.8f);
                    composer2_6.updateRememberedValue(remembered2);
                }
                composer2_6.end(false);
                m.d_2 floatState3 = (m.d_2) remembered2;
                UiUtilsKt.LaunchedEffect(selected, new AnimationEffect(floatState3, selected, scaleSpec, null), composer2_6);
                m.n_2 scaleState = floatState3.c;
                composer2_6.end(false);
                // The same scale value is passed twice and the alpha once. The semantics wrapper
                // then attaches a SwitchToggle for the same switch state to the resulting
                // modifier.
                UiModifier modifier3 = ColorFilters.semantics(androidx.compose.ui.graphics.a_2.n(modifier, ((Number) scaleState.getValue()).floatValue(),
                        ((Number) scaleState.getValue()).floatValue(), ((Number) alphaState.getValue()).floatValue(), 0.0f, null,
                        false, 131064), false, new SwitchToggle(switchState, 0));
                composer2_6.startReplaceableGroup(733328855);
                LayoutPolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(alignment, false, composer2);
                composer2_6.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read through consume here
                // and written onto the node once it is created or reused.
                ScreenDensity density = (ScreenDensity) composer2_6.consume(androidx.compose.ui.platform.g1_2.e);
                LayoutDirection layoutDirection = (LayoutDirection) composer2_6.consume(androidx.compose.ui.platform.g1_2.k);
                j2_2 viewConfiguration = (j2_2) composer2_6.consume(androidx.compose.ui.platform.g1_2.p);
                UiNode.COMPANION.getClass();
                ComposeNodeFactory nodeFactory = LayoutNodeFactory.Constructor;
                ComposableLambda materialized = androidx.compose.ui.layout.a_2.k(modifier3);
                // When the applier is not an ApplierImpl, composition stops with an error before
                // any node is created.
                if (!(composer2_6.applier instanceof ApplierImpl)) {
                    ComposeRuntime.composeError();
                    throw null;
                }
                composer2_6.startReusableNode();
                // A new node is created only while the composer is inserting. On later passes the
                // existing node is reused, and only the setters below update it.
                if (composer2_6.inserting) {
                    composer2_6.createNode(nodeFactory);
                } else {
                    composer2_6.useNode();
                }
                composer2_6.reusing = false;
                // The four setters run on every pass, so a new node and a reused node both end up
                // with the current measure policy, density, layout direction and view
                // configuration.
                ComposeRuntime.set(composer2, boxPolicy, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.set(composer2, density, LayoutNodeFactory.SetDensity);
                ComposeRuntime.set(composer2, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
                ComposeRuntime.set(composer2, viewConfiguration, LayoutNodeFactory.SetViewConfiguration);
                composer2_6.enableReusing();
                // The content built from modifier3 runs through an updater scope before the
                // children group is opened.
                materialized.invoke(new UpdaterScope(composer2), composer2, zero);
                composer2_6.startReplaceableGroup(2058660585);
                // The children receive only the bits the caller passed for them (changed & 14),
                // the same bits used for the skip check above.
                suspendFunction2.invoke(composer2, changed & 14);
                composer2_6.end(false);
                // end(true) closes the node opened by startReusableNode, and the end(false) calls
                // around it close the groups opened before it. Adding or removing a start call
                // therefore needs a matching end here.
                composer2_6.end(true);
                composer2_6.end(false);
                composer2_6.end(false);
                return unit;
            }
            case 2: {
                ApplierImpl applierImpl = (ApplierImpl) obj;
                SlotEditor slotEditor = (SlotEditor) obj2;
                l.a_2.v(applierImpl, "<anonymous parameter 0>");
                l.a_2.v(slotEditor, "slots");
                l.a_2.v((PendingChanges) obj3, "<anonymous parameter 2>");
                MovableState movableState = (MovableState) this.value0;
                // A null captured state falls back to the parent context's resolution. If that
                // also returns null, composition fails with the message below.
                if (movableState == null) {
                    ParentContext parentContext = (ParentContext) ((Composer2) this.value1).parentContext;
                    androidx.activity.g_2.y(this.value2);
                    movableState = parentContext.resolveMovableState();
                    if (movableState == null) {
                        RuntimeHelpers.fail("Could not resolve state for movable content");
                        throw null;
                    }
                }
                movableState.getClass();
                Checks.checkNotNullParameter(null, "table");
                boolean atGroupStart;
                // atGroupStart is true only when slotEditor.size is zero or less and
                // groupSizeAt(currentGroup + 1) is exactly 1. Any other combination makes
                // RuntimeHelpers.check reject the call.
                if (slotEditor.size <= 0) {
                    int group = slotEditor.currentGroup;
                    atGroupStart = true;
                    if (slotEditor.groupSizeAt(group + 1) != 1) {
                        atGroupStart = false;
                    }
                } else {
                    atGroupStart = false;
                }
                RuntimeHelpers.check(atGroupStart);
                int currentGroup = slotEditor.currentGroup;
                int dataIndex = slotEditor.dataIndex;
                int slotIndex = slotEditor.slotIndex;
                // Advances one slot, then skips and ends the group, in that order.
                slotEditor.advance(1);
                slotEditor.skipGroup();
                slotEditor.endGroup();
                throw null;
            }
            case 3: {
                PaddingValues paddingValues = (PaddingValues) obj;
                ComposerHandle composer4 = (ComposerHandle) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(paddingValues, "padding");
                // Same flag check as branch 1, but applied to the padding values with changed()
                // rather than changedInstance(). Flags of 16 with unchanged padding give 18, so a
                // skipping composer returns early.
                if ((((intValue2 & 14) == 0 ? intValue2 | (((Composer2) composer4).changed(paddingValues) ? 4 : 2) : intValue2) & 91) == 18) {
                    Composer2 skipping = (Composer2) composer4;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                // The box is inset by the incoming padding values, so the label sits inside the
                // space the caller reserves.
                UiModifier paddingValuesModifier = UiUtilsKt.paddingValuesModifier(modifier, paddingValues);
                String str = (String) this.value0;
                String str2 = (String) this.value1;
                Object[] objArr = (Object[]) this.value2;
                ReadableState readableState = (Flag) this.value3;
                Composer2 composer2_7 = (Composer2) composer4;
                composer2_7.startReplaceableGroup(733328855);
                LayoutPolicy boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(alignment, false, composer4);
                composer2_7.startReplaceableGroup(-1323940314);
                ScreenDensity density2 = (ScreenDensity) composer2_7.consume(androidx.compose.ui.platform.g1_2.e);
                LayoutDirection layoutDirection2 = (LayoutDirection) composer2_7.consume(androidx.compose.ui.platform.g1_2.k);
                j2_2 viewConfiguration2 = (j2_2) composer2_7.consume(androidx.compose.ui.platform.g1_2.p);
                UiNode.COMPANION.getClass();
                ComposeNodeFactory nodeFactory3 = LayoutNodeFactory.Constructor;
                ComposableLambda materialized = androidx.compose.ui.layout.a_2.k(paddingValuesModifier);
                if (!(composer2_7.applier instanceof ApplierImpl)) {
                    ComposeRuntime.composeError();
                    throw null;
                }
                // The node is built in the same order as in branch 1: applier check, create or
                // reuse, the four setters, then the modifier content, then the children group.
                composer2_7.startReusableNode();
                if (composer2_7.inserting) {
                    composer2_7.createNode(nodeFactory3);
                } else {
                    composer2_7.useNode();
                }
                composer2_7.reusing = false;
                ComposeRuntime.set(composer4, boxPolicy, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.set(composer4, density2, LayoutNodeFactory.SetDensity);
                ComposeRuntime.set(composer4, layoutDirection2, LayoutNodeFactory.SetLayoutDirection);
                ComposeRuntime.set(composer4, viewConfiguration2, LayoutNodeFactory.SetViewConfiguration);
                composer2_7.enableReusing();
                materialized.invoke(new UpdaterScope(composer4), composer4, zero);
                composer2_7.startReplaceableGroup(2058660585);
                // The state's integer value indexes objArr. A value of 2 passes objArr[2] to
                // showLabel, and a value outside 0 to objArr.length - 1 throws
                // ArrayIndexOutOfBoundsException.
                ExpressionParser.showLabel(str, str2, composer4, objArr[((Number) readableState.getValue()).intValue()]);
                composer2_7.end(false);
                composer2_7.end(true);
                composer2_7.end(false);
                composer2_7.end(false);
                return unit;
            }
            case 4: {
                String str3 = (String) obj;
                ComposerHandle composer5 = (ComposerHandle) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(str3, "it");
                // Same skip rule, with the id string as the checked argument.
                if ((((intValue3 & 14) == 0 ? intValue3 | (((Composer2) composer5).changed(str3) ? 4 : 2) : intValue3) & 91) == 18) {
                    Composer2 skipping = (Composer2) composer5;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                ReadableState backStack = (ReadableState) this.value1;
                List list = (List) backStack.getValue();
                // The iterator starts past the last element, so when an id appears more than once
                // the most recent entry wins. An id that is not present leaves entry null.
                ListIterator listIterator = list.listIterator(list.size());
                Object entry;
                // Search the back stack from the top for the entry with this id
                do {
                    if (!listIterator.hasPrevious()) {
                        entry = null;
                        break;
                    }
                    entry = listIterator.previous();
                } while (!Checks.areEqual(str3, ((NavBackStackEntry) entry).getId()));
                NavBackStackEntry backStackItem = (NavBackStackEntry) entry;
                Flag pageIndex = (Flag) this.value0;
                ComposeNavigator pageNavigator = (ComposeNavigator) this.value2;
                Composer2 composer2_8 = (Composer2) composer5;
                composer2_8.startReplaceableGroup(-3686095);
                // Using | rather than || makes all three changed calls run on every pass, so the
                // composer sees the same sequence of calls each time. A new BackStackSyncLambda is
                // built and stored when any input changed or nothing is stored yet.
                boolean anyChanged = composer2_8.changed(pageIndex) | composer2_8.changed(backStack) | composer2_8.changed(pageNavigator);
                Object callback = composer2_8.nextSlot();
                if (anyChanged || callback == emptyMarker) {
                    callback = new BackStackSyncLambda(pageIndex, backStack, pageNavigator);
                    composer2_8.updateRememberedValue(callback);
                }
                composer2_8.end(false);
                // The effect key is the constant Unit, so key changes never restart it. It runs
                // the callback remembered just above.
                UiUtilsKt.DisposableEffect(unit, (Evaluator) callback, composer5);
                // When the id is not on the back stack, only the effect is set up and no entry
                // content is shown.
                if (backStackItem != null) {
                    // The entry content is wrapped in a remembered composable lambda that carries
                    // the entry. The saveable source state in value3 is passed to showEntry along
                    // with it.
                    CoroutineScopes.showEntry(backStackItem, (SourceState) this.value3, StyleOptions.rememberComposableLambda(composer5, -631736544, new ComposeLambda(8, backStackItem)), composer5, 456);
                }
                return unit;
            }
            case 5: {
                CardScope cardScope = (CardScope) obj;
                ComposerHandle composer6 = (ComposerHandle) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(cardScope, "$this$Card");
                // Branches 5 and default check no argument; only the caller's flags decide. Flags
                // of 16 with a skipping composer skip the whole body, while 17 or 0 do not, since
                // 17 & 81 = 17.
                if ((intValue4 & 81) == 16) {
                    Composer2 skipping = (Composer2) composer6;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                ModelContext modelContext = (ModelContext) this.value0;
                String str4 = (String) this.value1;
                ProductDetails productDetails = (ProductDetails) this.value2;
                IapViewModel iapViewModel = (IapViewModel) this.value3;
                Composer2 composer2_9 = (Composer2) composer6;
                // A column node built in the same order as the box branches, but with the column
                // measure policy and the plain empty modifier.
                composer2_9.startReplaceableGroup(-483455358);
                AlignmentDefaults alignmentDefaults = Arrangements.top;
                LayoutPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(composer2_9);
                composer2_9.startReplaceableGroup(-1323940314);
                ScreenDensity density3 = (ScreenDensity) composer2_9.consume(androidx.compose.ui.platform.g1_2.e);
                LayoutDirection layoutDirection3 = (LayoutDirection) composer2_9.consume(androidx.compose.ui.platform.g1_2.k);
                j2_2 viewConfiguration3 = (j2_2) composer2_9.consume(androidx.compose.ui.platform.g1_2.p);
                UiNode.COMPANION.getClass();
                ComposeNodeFactory nodeFactory4 = LayoutNodeFactory.Constructor;
                ComposableLambda materialized = androidx.compose.ui.layout.a_2.k(modifier);
                if (!(composer2_9.applier instanceof ApplierImpl)) {
                    ComposeRuntime.composeError();
                    throw null;
                }
                composer2_9.startReusableNode();
                if (composer2_9.inserting) {
                    composer2_9.createNode(nodeFactory4);
                } else {
                    composer2_9.useNode();
                }
                composer2_9.reusing = false;
                ComposeRuntime.set(composer2_9, columnPolicy, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.set(composer2_9, density3, LayoutNodeFactory.SetDensity);
                ComposeRuntime.set(composer2_9, layoutDirection3, LayoutNodeFactory.SetLayoutDirection);
                ComposeRuntime.set(composer2_9, viewConfiguration3, LayoutNodeFactory.SetViewConfiguration);
                composer2_9.enableReusing();
                materialized.invoke(new UpdaterScope(composer2_9), composer2_9, zero);
                composer2_9.startReplaceableGroup(2058660585);
                // The title text comes from the model context by string key.
                ChartUtils.SimpleText(0, composer2_9, modelContext.getString("pro_option_title"));
                // The same spacing value of 16 is used as the padding of the centered column and
                // on all four sides of the explanation text.
                float spacing = 16;
                UiUtilsKt.CenteredColumn(UiUtilsKt.padding(modifier, spacing), composer2_9, 6);
                UiModifier paddedModifier = UiUtilsKt.paddingAll(modifier, spacing);
                // str4 is inserted into the first sentence of the message.
                ComposeUtils.Text(ExpressionParser.trimIndent("\n        You have the option to move from your current subscription plan to a one time unlock of the Pro version for "
                        + str4
                        + ".\n        \n        To do so, please cancel your subscription and wait for your plan to expire. \n        \n        Once you are back on the Free plan, you will have the option to purchase the one time unlock for the Pro version. \n    "),
                        paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2_9, 48, 0,
                        131068);
                // Without product details, the card lists the keys currently in the IAP state map.
                // The flow is collected with an empty map as its first value, so the list stays
                // empty until the flow emits.
                if (productDetails == null) {
                    ComposeUtils.Text("productDetails is null! existing keys: "
                            + ((Map) ComposeRuntime.collectAsState(iapViewModel.getState().getFlow(), EmptyMapping.INSTANCE, null, composer2_9, 2).getValue()).keySet(), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2_9, 0, 0, 131070);
                }
                l.a_2.z(composer2_9, false, true, false, false);
                return unit;
            }
            default: {
                MaxSizeStates itemScope = (MaxSizeStates) obj;
                ComposerHandle composer7 = (ComposerHandle) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue5 & 81) == 16) {
                    Composer2 skipping = (Composer2) composer7;
                    if (skipping.getSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                // evaluatorState is read here and its current value is cast to Function1 before it
                // goes to the plan card, so a value of any other type throws ClassCastException at
                // this point.
                ComposeHelpersKt.showPlusPlanCard((ModelContext) this.value0, (IapViewModel) this.value1, (EditSession) this.value2, (kotlin.jvm.functions.Function1) ((EditorViewModel) this.value3).evaluatorState.getValue(), composer7, 584);
                return unit;
            }
        }
    }
}
