/*
 * Keeps the full argument list of a text field call so it can be replayed with a new composer.
 * Each constructor sets variant and fills one shared set of fields. invoke forwards to compose,
 * which switches on variant again and casts text and colors back to the types that constructor
 * accepted. Of the three flag words, the first two go through updateChangedFlags, the first with
 * bit 0 set, and the third is passed as is.
 */
package app.jobs;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;
import app.textinput.TextFieldValue;
import composeutil.ComposeRuntime;
import kotlin.Unit;
import errors.RuntimeHelpers;
import fields.LightTools;
import functions.Evaluator;
import functions.ResolutionContentFn;
import functions.SuspendFunction2;
import graphics.PaintBrush;
import runtime.ComposerHandle;
import shared.ArityLambda;
import text.TextStyling;
import ui.UiModifier;

/**
 * Restart lambda that re-invokes one of two text fields with the arguments captured at the first
 * call. Variant 0 drives the String field and variant 1 the TextFieldValue field.
 */
public final class DeferredComposable extends ArityLambda implements SuspendFunction2 {
    /**
     * Fixed by the constructor used: 0 for the String overload and 1 for the TextFieldValue
     * overload. No other value is ever stored.
     */
    public final int variant;
    /**
     * A String in variant 0 and a TextFieldValue in variant 1.
     */
    public final Object text;
    public final Evaluator onTextChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyling style;
    /**
     * Holds the KeyboardOptions in both variants; compose casts it by variant.
     */
    public final Object colors;
    /**
     * KeyboardActions in both variants, passed unchanged to either field.
     */
    public final KeyboardActions options;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Evaluator onValueChange;
    public final MutableInteractionSource interactionSource;
    /**
     * Holds the PaintBrush argument in both variants.
     */
    public final PaintBrush shape;
    public final ResolutionContentFn contentLambda;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Variant 0 stores its arguments in the same order that compose passes them back to
     * LightTools.BasicTextField.
     */
    public DeferredComposable(String str, Evaluator evaluator, UiModifier modifier, boolean enabled, boolean readOnly, TextStyling textStyle, KeyboardOptions textColors, KeyboardActions engine, boolean singleLine, int minLines, int maxLines, VisualTransformation visualTransformation, Evaluator evaluator2, MutableInteractionSource interactionSource, PaintBrush brush, ResolutionContentFn resolutionContentFn, int changedFlags, int changedFlags2, int changedFlags3) {
        super(2);
        this.variant = 0;
        this.text = str;
        this.onTextChange = evaluator;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.style = textStyle;
        this.colors = textColors;
        this.options = engine;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onValueChange = evaluator2;
        this.interactionSource = interactionSource;
        this.shape = brush;
        this.contentLambda = resolutionContentFn;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * Variant 1 takes the same kinds of values in a different order, matching
     * RuntimeHelpers.BasicTextFieldValue. Swapping two arguments of the same type here, such as
     * minLines and maxLines or the two Evaluators, would silently change the replayed call.
     */
    public DeferredComposable(TextFieldValue textValue, Evaluator evaluator, UiModifier modifier, TextStyling textStyle, VisualTransformation visualTransformation, Evaluator evaluator2, MutableInteractionSource interactionSource, PaintBrush brush, boolean enabled, int minLines, int maxLines, KeyboardOptions keyboardSettings, KeyboardActions engine, boolean readOnly, boolean singleLine, ResolutionContentFn resolutionContentFn, int changedFlags, int changedFlags2, int changedFlags3) {
        super(2);
        this.variant = 1;
        this.text = textValue;
        this.onTextChange = evaluator;
        this.modifier = modifier;
        this.style = textStyle;
        this.visualTransformation = visualTransformation;
        this.onValueChange = evaluator2;
        this.interactionSource = interactionSource;
        this.shape = brush;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.colors = keyboardSettings;
        this.options = engine;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.contentLambda = resolutionContentFn;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Both branches make the same call; the variant decision happens again inside compose.
            case 0:
                compose((ComposerHandle) obj, ((Number) obj2).intValue());
                return unit;
            default:
                compose((ComposerHandle) obj, ((Number) obj2).intValue());
                return unit;
        }
    }

    /**
     * Replays the captured call with the given composer. The parameter i is not passed on; only
     * the captured flag words are.
     */
    public final void compose(ComposerHandle composer, int i) {
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the first flag word before updateChangedFlags, the second word
                // goes through updateChangedFlags as is, and changedFlags3 bypasses it.
                LightTools.BasicTextField((String) this.text, this.onTextChange, this.modifier, this.enabled, this.readOnly, this.style, (KeyboardOptions) this.colors, this.options, this.singleLine, this.minLines, this.maxLines, this.visualTransformation, this.onValueChange, this.interactionSource, this.shape, this.contentLambda, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1), ComposeRuntime.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return;
            default:
                RuntimeHelpers.BasicTextFieldValue((TextFieldValue) this.text, this.onTextChange, this.modifier, this.style, this.visualTransformation, this.onValueChange, this.interactionSource, this.shape, this.enabled, this.minLines, this.maxLines, (KeyboardOptions) this.colors, this.options, this.readOnly, this.singleLine, this.contentLambda, composer, ComposeRuntime.updateChangedFlags(this.changedFlags | 1), ComposeRuntime.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return;
        }
    }
}
