/*
 * Builds one of two composable bodies, chosen by mode. Mode 0 lays out a padded row with a
 * value-and-label part on one half and a slider on the other. Mode 1 passes its arguments to
 * ChartUtils.ColorPicker. Both constructors fill the same fields, so payload and extra hold a
 * value range and label in mode 0 but a picker state and callback in mode 1, and content casts
 * them back by mode.
 */
package app.debug.ui;

import alignment.AlignmentConstants;
import layout.LayoutKt;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;
import animation.AnimationHelpers;
import app.colorpicker.ChartUtils;
import app.delayed.TextLambda;
import app.compose.BoxDefaults;
import app.compose.BoxMeasure;
import app.compose.RowScopeImpl;
import app.compose.WeightModifier;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import compose.runtime.internal.ApplierImpl;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import composition.ComposeRuntime;
import kotlin.Unit;
import functions.ActionCallback;
import functions.Evaluator;
import functions.SuspendFunction2;
import lambdas.ComposableLambda;
import material.FloatTextLambda;
import material.SliderComponents;
import measure.MeasurePolicy;
import metrics.Density;
import metrics.LayoutDirection;
import nodes.LayoutComponents;
import nodes.LayoutNodeFactory;
import picker.ColorPickerState;
import kotlin.ranges.ClosedFloatingPointRange;
import app.jobs.ButtonRow;
import app.imagefx.ui.UiUtilsKt;
import theme.ComposeNodeFactory;
import uicore.Modifier;
import uicore.ModifierCompanion;

public final class IconContentLambda extends AbstractLogMessage implements SuspendFunction2 {
    /**
     * Holds the label String in mode 0 and an ActionCallback in mode 1; payload is likewise a
     * range or a ColorPickerState.
     */
    public final Object extra;
    public final int extraFlags;
    public final int flags;
    public final int mode;
    public final Evaluator onValueChange;
    public final Object payload;
    public final float value;

    /**
     * Slider-row variant (mode 0): the float is the slider's current value and onValueChange
     * receives its changes.
     */
    public IconContentLambda(float f, Evaluator evaluator, ClosedFloatingPointRange valueRange, int i, int i2, String str) {
        super(2);
        this.mode = 0;
        this.value = f;
        this.onValueChange = evaluator;
        this.payload = valueRange;
        this.flags = i;
        this.extraFlags = i2;
        this.extra = str;
    }

    /**
     * Colour-picker variant (mode 1): flags and extraFlags are passed to ColorPicker, not used for
     * skipping here.
     */
    public IconContentLambda(ColorPickerState colorPickerState, ActionCallback actionCallback, Evaluator evaluator, float f, int i, int i2) {
        super(2);
        this.mode = 1;
        this.payload = colorPickerState;
        this.extra = actionCallback;
        this.onValueChange = evaluator;
        this.value = f;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                content((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    public final void content(Composer composer, int i) {
        switch (this.mode) {
            case 0:
                // When bits 0, 1 and 3 of the flags equal 2 and the composer is skipping, the
                // whole row is skipped. For example, flags 2 or 6 can skip, while 3 cannot.
                if ((i & 11) == 2) {
                    Composer2 composer2 = (Composer2) composer;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                Modifier paddedModifier = UiUtilsKt.paddingAll(modifierCompanion, 16);
                float value = this.value;
                Evaluator onValueChange = this.onValueChange;
                ClosedFloatingPointRange valueRange = (ClosedFloatingPointRange) this.payload;
                int flags = this.flags;
                String label = (String) this.extra;
                Composer2 composer3 = (Composer2) composer;
                composer3.startReplaceableGroup(693286680);
                // The row's measure policy places children from the start and centres them
                // vertically.
                MeasurePolicy measurePolicy = BoxMeasure.measure(BoxDefaults.START, AlignmentConstants.CenterVertically, composer3);
                composer3.startReplaceableGroup(-1323940314);
                Density density = (Density) composer3.consume(g1_2.e);
                LayoutDirection layoutDirection = (LayoutDirection) composer3.consume(g1_2.k);
                j2_2 viewConfiguration = (j2_2) composer3.consume(g1_2.p);
                LayoutComponents.NodeConstructor.getClass();
                ComposeNodeFactory composeNodeFactory = LayoutNodeFactory.Constructor;
                ComposableLambda materializerOf = LayoutKt.materializerOf(paddedModifier);
                // A composer whose applier is not ApplierImpl cannot host this node, so
                // unsupportedApplier is called and execution never continues past this block.
                if (!(composer3.applier instanceof ApplierImpl)) {
                    ComposeRuntime.unsupportedApplier();
                    throw null;
                }
                composer3.startNode();
                // While inserting, a new node is created from the factory; otherwise the existing
                // node is reused.
                if (composer3.inserting) {
                    composer3.createNode(composeNodeFactory);
                } else {
                    composer3.useNode();
                }
                composer3.reusing = false;
                // Measure policy, density and layout direction are each written with updateSet
                // against their LayoutNodeFactory setter. The view configuration goes to
                // createLayoutGuardNoLeak below, together with SetViewConfiguration.
                ComposeRuntime.updateSet(composer3, measurePolicy, LayoutNodeFactory.SetMeasurePolicy);
                ComposeRuntime.updateSet(composer3, density, LayoutNodeFactory.SetDensity);
                ComposeRuntime.updateSet(composer3, layoutDirection, LayoutNodeFactory.SetLayoutDirection);
                AnimationHelpers.applyEffectNoComposer(0, materializerOf, AnimationHelpers.createLayoutGuardNoLeak(composer3, viewConfiguration, LayoutNodeFactory.SetViewConfiguration, composer3), composer3, 2058660585);
                RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                int extraFlags;
                // ButtonRow.showRow takes the first half of the row (weight 0.5). One lambda is
                // built over the current value, and another over extraFlags and the label.
                ButtonRow.showRow(WeightModifier.weight(rowScope, modifierCompanion, 0.5f), null, StyleOptions.composableLambda(composer3, -2014519602, new FloatTextLambda(2, value)), false, null, null, StyleOptions.composableLambda(composer3, 1233920074, new TextLambda(extraFlags = this.extraFlags, 6, label)), composer3, 1573248, 58);
                Modifier weightedModifier = WeightModifier.weight(rowScope, modifierCompanion, 0.5f);
                // extraFlags is repacked for the slider: bits 4–6 move to bits 1–3, bits 13–15
                // move to bits 4–6, and bits 7–12 shift up by 6 into bits 13–18. For example,
                // extraFlags 112 gives 14 and 128 gives 8192.
                int shiftedFlags = extraFlags << 6;
                // The slider fills the other half and gets the stored value range and flags int;
                // moves are reported through onValueChange.
                SliderComponents.Slider(value, onValueChange, weightedModifier, false, valueRange, flags, null, null, null, composer3, extraFlags >> 3 & 14 | extraFlags >> 9 & 112 | 57344 & shiftedFlags | shiftedFlags & 458752, 456);
                AnimationHelpers.recordFlags(composer3, false, true, false, false);
                return;
            default:
                // Mode 1 skips the row layout and sets bit 0 of flags before updateChangedFlags,
                // so flags 6 become updateChangedFlags(7).
                ChartUtils.ColorPicker((ColorPickerState) this.payload, (ActionCallback) this.extra, this.onValueChange, this.value, composer, ComposeRuntime.updateChangedFlags(this.flags | 1), this.extraFlags);
                return;
        }
    }
}
