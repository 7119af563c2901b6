package q;

/**
 * Stand-in (stubs/) for a foundation-layout row-child modifier element under its obfuscated name, made with no
 * argument (the shrinker folded in the one value the app gives it): the vertical alignment of a child in a Row
 * (Modifier.align(Alignment.CenterVertically) in RowScope). The stand-in keeps it on the chain and lays out
 * nothing.
 */
public final class e1_2 extends ui.ModifierElement {
    public e1_2() {
        super("align", alignment.AlignmentConstants.CenterVertically);
    }
}
