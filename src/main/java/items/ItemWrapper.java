package items;

/**
 * An item of a measured row: its measured layout (a Placeable, whose width the row sums) and the value
 * it shows, as app.selector.ItemFloatLambda and ItemValueLambda read them.
 */
public final class ItemWrapper {
    public final layout.Placeable layout;
    public final Object value;

    public ItemWrapper(layout.Placeable layout, Object value) {
        this.layout = layout;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
