package y;

/**
 * Stand-in (stubs/) for Compose material's ButtonColors (DefaultButtonColors) under its obfuscated name: the
 * background and content colours, enabled and disabled.
 */
public final class r_2 {
    public final long backgroundColor;
    public final long contentColor;
    public final long disabledBackgroundColor;
    public final long disabledContentColor;

    public r_2(long backgroundColor, long contentColor, long disabledBackgroundColor, long disabledContentColor) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledContentColor = disabledContentColor;
    }
}
