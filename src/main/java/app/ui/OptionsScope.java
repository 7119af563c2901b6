/*
 * Packs two composable bodies into one three-argument function chosen by variant. Variant 0 is a
 * composed-modifier factory that builds a clickable modifier from the ambient indication. Any
 * other variant draws a Toggle inside a CustomEffectCell. The key, options and callback fields are
 * untyped and each branch casts them differently, so the constructor caller must pass the types
 * the chosen branch expects or a ClassCastException follows.
 */
package app.ui;

import app.checks.Intrinsics;
import app.common.LightTools;
import app.compose.CellScope;
import kotlin.Unit;
import animation.AnimationHelpers;
import app.effect4.ParamOfExprWithDepth;
import app.effect4.ViewModelActionLambda;
import app.effects2.EditorViewModel;
import app.flow.FlowChannel;
import app.functions.ActionCallback;
import app.functions.ResolutionContentFn;
import app.material.ToggleComponents;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.semantics.SemanticsOptions;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;

import java.util.Set;

public final class OptionsScope extends AbstractLogMessage implements ResolutionContentFn {
    public final int variant;
    public final boolean flag;
    public final Object key;
    public final Object options;
    public final Object callback;

    public OptionsScope(boolean flag, Object key, Object options, Object callback, int variant) {
        // 3 matches the three arguments invoke takes.
        super(3);
        this.variant = variant;
        this.flag = flag;
        this.key = key;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        Object callback = this.callback;
        Object options = this.options;
        Object key = this.key;
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) o;
                    Composer composer = (Composer) o1;
                    ((Number) o2).intValue();
                    Intrinsics.checkNotNullParameter(modifier, "$this$composed");
                    Composer2 composer2 = (Composer2) composer;
                    composer2.startReplaceGroup(-756081143);
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // Consumes LocalIndication, so the modifier uses whatever EffectFactory an
                    // ancestor provides, or the default.
                    EffectFactory effectFactory = (EffectFactory) composer2.consume(IndicationDefaults.LocalIndication);
                    composer2.startReplaceGroup(-492369756);
                    Object rememberedValue = composer2.rememberedValue();
                    // Reuses the remembered holder. When the slot value equals n0_2.K, a new
                    // holder comes from AnimationHelpers.rememberStateHolder instead.
                    Object holder = rememberedValue == androidx.compose.ui.platform.n0_2.K ? AnimationHelpers.rememberStateHolder(composer2) : rememberedValue;
                    // Closes the inner group before clickable is built, so the two
                    // startReplaceGroup calls stay balanced with the two endReplaceGroup calls.
                    composer2.endReplaceGroup(false);
                    Modifier modifier1 = LightTools.clickable(companion, (FlowChannel) holder, effectFactory, this.flag, (String) key, (SemanticsOptions) options, (ActionCallback) callback);
                    composer2.endReplaceGroup(false);
                    return modifier1;
                }
            default:
                {
                    CellScope cellScope = (CellScope) o;
                    Composer composer = (Composer) o1;
                    int flags = ((Number) o2).intValue();
                    Intrinsics.checkNotNullParameter(cellScope, "$this$CustomEffectCell");
                    Composer2 composer2;
                    // 0x51 covers bits 0, 4 and 6. The result equals 16 only when bit 4 is set and
                    // bits 0 and 6 are clear. For example, flags 0x10 may skip, while 0x11 or 0x50
                    // always draw.
                    if ((flags & 0x51) == 16 && (composer2 = (Composer2) composer).isSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        boolean flag = this.flag;
                        ToggleComponents.Toggle(flag, new ViewModelActionLambda((EditorViewModel) key, flag, (Set) options, (ParamOfExprWithDepth) callback), null, false, null, null, composer, 0, 60);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
