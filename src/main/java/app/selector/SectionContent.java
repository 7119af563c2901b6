/*
 * Serves as a three-argument composable lambda with two behaviors chosen by kind. Kind 0 treats
 * the receiver as an index and shows a label built from a name that is resolved asynchronously for
 * the item's first keyframe. Every other kind treats the receiver as a column scope and shows a
 * loop toggle and two easing sliders bound to item and state. Both behaviors return Unit and skip
 * when the composer reports nothing changed.
 */
package app.selector;

import app.effects2.CreateVideoRequest;
import app.effects2.EditorViewModel;
import app.colorpicker.ChartUtils;
import app.flow.CollectionUtils;
import app.compose.CollapsibleSectionScope;
import app.ui2.AbstractLogMessage;
import app.cache2.FormatUtils;
import app.effect4.DimensionResolver;
import app.imagefx.ui.UiUtilsKt;
import app.cymevia.ui.ListComponents;
import theme.ColorScheme;
import theme.ThemeLocals2;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import kotlin.Unit;
import expr.ExprNode;
import g5.ComposeRuntime;
import ma.ResolutionContentFn;

public final class SectionContent extends AbstractLogMessage implements ResolutionContentFn {
    public final int kind;
    public final CreateVideoRequest item;
    public final EditorViewModel state;

    public SectionContent(int kind, CreateVideoRequest item, EditorViewModel state) {
        super(3);
        this.kind = kind;
        this.item = item;
        this.state = state;
    }

    @Override // ma.ResolutionContentFn
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        EditorViewModel state = this.state;
        CreateVideoRequest item = this.item;
        switch (this.kind) {
            case 0: {
                // In this branch the receiver is an int index, not a scope.
                int index = ((Number) receiver).intValue();
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                // The index bits are filled in only when the caller left them at zero, and the
                // branch skips only when the masked result is 18 and the composer allows skipping.
                if ((((changed & 14) == 0 ? changed | (((Composer2) composer).changed(index) ? 4 : 2) : changed) & 91) == 18) {
                    Composer2 composerImpl = (Composer2) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The first keyframe is always the one resolved, whatever index is being labelled;
                // the index only keys the effect and appears in the label.
                ExprNode keyframe = (ExprNode) CollectionUtils.getOrNull(0, item.keyframes);
                Composer2 composerImpl = (Composer2) composer;
                int textFlags;
                long color;
                int textDefaults;
                String label;
                if (keyframe == null) {
                    // Each branch opens a group under its own key, and the shared end after the
                    // Text call closes it, so switching between a missing and a present keyframe
                    // replaces that branch's remembered slots instead of reading the other
                    // branch's slots.
                    composerImpl.startReplaceableGroup(-1220752047);
                    textFlags = 6;
                    color = 0L;
                    textDefaults = 131070;
                    label = "?";
                } else {
                    composerImpl.startReplaceableGroup(-1220752008);
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean keyframeChanged = composerImpl.changed(keyframe);
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = androidx.compose.ui.platform.n0_2.K;
                    if (keyframeChanged || rememberedValue == empty) {
                        // A resolver is remembered per keyframe, so a different first keyframe
                        // gets a new resolver.
                        rememberedValue = new DimensionResolver(keyframe, state);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceableGroup(false);
                    DimensionResolver resolver = (DimensionResolver) rememberedValue;
                    composerImpl.startReplaceableGroup(-492369756);
                    Object nameState = composerImpl.rememberedValue();
                    // This state has no key: it is created once with an empty string and survives
                    // recompositions, changing only when something writes to it.
                    if (nameState == empty) {
                        nameState = ComposeRuntime.mutableStateOf("");
                        composerImpl.updateRememberedValue(nameState);
                    }
                    composerImpl.endReplaceableGroup(false);
                    Flag name = (Flag) nameState;
                    // The effect is keyed on the index, so it is restarted when the index changes;
                    // it receives the name state together with the resolver.
                    UiUtilsKt.LaunchedEffect(index, new DimensionResolveEffect(resolver, index, name, null), composerImpl);
                    // A usable name gives, for example, "Blur" followed by the formatted index in
                    // parentheses; while the name is still empty, or fails the check against "?",
                    // only the formatted index is shown.
                    label = ((String) name.getValue()).length() != 0
                            && !n6.b_2.u((String) name.getValue(), "?")
                            ? (String) name.getValue() + " (" + FormatUtils.formatCount(Integer.valueOf(index)) + ")"
                            : FormatUtils.formatCount(Integer.valueOf(index));
                    // Only the labelled branch uses the scheme's primary color; the "?" branch
                    // passes 0L.
                    color = ((ColorScheme) composerImpl.consume(ThemeLocals2.localColorScheme)).getPrimaryColor();
                    textDefaults = 131066;
                    textFlags = 0;
                }
                ListComponents.Text(label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, textFlags, 0,
                        textDefaults);
                composerImpl.endReplaceableGroup(false);
                return unit;
            }
            default: {
                // In this branch the receiver is the collapsible section's column scope.
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                n6.b_2.B(scope, "$this$CollapsibleSection");
                if ((changed & 14) == 0) {
                    changed |= ((Composer2) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 91) == 18) {
                    Composer2 composerImpl = (Composer2) composer;
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // The scope's change bits are forwarded to the toggle row, which receives the loop
                // flag and a change callback of kind 3.
                ChartUtils.toggleRow(scope, item.loopBack, new ValueChangeLambda(3, item, state), composer, changed & 14);
                // Kinds 4 and 5 make the two sliders write the easing at start and the easing at
                // finish respectively.
                ValueChangeLambda easingStartChange = new ValueChangeLambda(4, item, state);
                ChartUtils.drawSliderField("Easing at start", item.easingStart, easingStartChange, composer, 6);
                ValueChangeLambda easingFinishChange = new ValueChangeLambda(5, item, state);
                ChartUtils.drawSliderField("Easing at finish", item.easingFinish, easingFinishChange, composer, 6);
                return unit;
            }
        }
    }
}
