package holder;

/** Holds the text helper that a font callback applies a fetched typeface to. */
public final class HelperHolder {
    public final Object helper;

    public HelperHolder(Object helper) {
        this.helper = helper;
    }
}
