/*
 * Composable title for an effect: it remembers the label text that $content computes from the
 * effect and $label, and draws it with the given start and end padding. The body below the label
 * is an EffectCellContent of classId 0, which shows the preview bitmap from $previewVisible or a
 * spacing-sized placeholder.
 */
package app.actions;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import kotlin.Unit;
import app.effects2.Effect;
import functions.SuspendFunction2;
import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import ui.ComposableLambdas;

public final class EffectTitleContent extends AbstractLogMessage implements SuspendFunction2 {
    public final SuspendFunction2 $content;
    public final Effect $effect;
    public final float $endPadding;
    public final String $label;
    public final Flag $previewVisible;
    public final float $spacing;
    public final float $startPadding;

    /**
     * The three floats map in order to start padding, end padding and spacing, with spacing last
     * after the Flag.
     */
    public EffectTitleContent(Effect effect, float f, float f2, SuspendFunction2 suspendFunction2, String str, Flag flag, float f3) {
        super(2);
        this.$effect = effect;
        this.$startPadding = f;
        this.$endPadding = f2;
        this.$content = suspendFunction2;
        this.$label = str;
        this.$previewVisible = flag;
        this.$spacing = f3;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        Composer2 composer;
        Composer $composer = (Composer) p0;
        // Skips only when the masked change flags match and the composer reports skipping.
        if ((((Number) p1).intValue() & 11) == 2 && (composer = (Composer2) $composer).getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Composer2 composer2 = (Composer2) $composer;
            // The remember group keys the computed label on the effect alone, so a new $label with
            // the same effect keeps the old text.
            composer2.startReplaceableGroup(1157296644);
            Effect currentEffect = this.$effect;
            boolean invalid = composer2.changed(currentEffect);
            Object rememberedValue = composer2.rememberedValue();
            // the label is computed again only when the effect changes
            if (invalid || rememberedValue == androidx.compose.ui.platform.n0_2.K) {
                rememberedValue = (String) this.$content.invoke(currentEffect, this.$label);
                composer2.updateRememberedValue(rememberedValue);
            }
            composer2.end(false);
            String str = (String) rememberedValue;
            // The label is drawn with ChartUtils.drawLabel, and the EffectCellContent lambda gets
            // its own fixed key so its state survives recomposition.
            ChartUtils.drawLabel(this.$startPadding, this.$endPadding, str, null, ComposableLambdas.composableLambda(composer2, -2064064976, new EffectCellContent(this.$previewVisible, this.$spacing, 0)), composer2, 24576, 8);
        }
        return Unit.INSTANCE;
    }
}
