package app.selector;

/** How a special range of a number selector is shown: the colour of its marker along the scale. */
public final class RangeProperties {
    public final long color;

    public RangeProperties(long color) {
        this.color = color;
    }
}
