package textstyle;

/** Stand-in (stubs/) for Compose's SpanStyle under a made-up name: the font attributes of a style (each may be unset). */
public final class SpanStyle {
    public final t1.u_2 fontFamily;
    public final t1.i0_2 fontWeight;
    public final t1.c0_2 fontStyle;
    public final t1.d0_2 fontSynthesis;

    public SpanStyle(t1.u_2 fontFamily, t1.i0_2 fontWeight, t1.c0_2 fontStyle, t1.d0_2 fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
