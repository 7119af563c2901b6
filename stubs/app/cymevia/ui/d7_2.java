package app.cymevia.ui;

/**
 * Stand-in (stubs/) for Compose material's TextFieldMeasurePolicy under its obfuscated name: a tells whether the
 * field is single-line, b the label's animation progress (0 resting, 1 raised), c the content padding.
 */
public final class d7_2 {
    public final boolean a;
    public final float b;
    public final q.o0_2 c;

    public d7_2(boolean singleLine, float animationProgress, q.o0_2 paddingValues) {
        this.a = singleLine;
        this.b = animationProgress;
        this.c = paddingValues;
    }
}
