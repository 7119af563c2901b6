package app.render;

/** One entry of a render listing: value is what the listing prints for it (ValueMapper indexes 8 and 9). */
public final class RenderEntry {
    public final Object value;

    public RenderEntry(Object value) {
        this.value = value;
    }
}
