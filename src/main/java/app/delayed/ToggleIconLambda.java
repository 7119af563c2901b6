package app.delayed;

import app.selector.IconLambda;

/**
 * The icon of a collapsible card's toggle button (ContentLambda2 kind 0, whose body shows while the state is
 * false): the drop-down arrow while the card is collapsed (state true), the drop-up arrow while it is open.
 */
public final class ToggleIconLambda extends na.j_2 implements ma.n_2 {
    public final e0.b1_2 collapsed;
    public final int kind;

    public ToggleIconLambda(e0.b1_2 collapsed, int kind) {
        super(2);
        this.collapsed = collapsed;
        this.kind = kind;
    }

    @Override
    public final Object C(Object composer, Object changed) {
        IconLambda icon = (Boolean) collapsed.getValue() ? IconLambda.ArrowDropDownIcon : IconLambda.ArrowDropUpIcon;
        return icon.invoke(composer, changed);
    }
}
