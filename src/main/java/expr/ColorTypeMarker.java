/*
 * Shared singleton of NegateVariable that adds no members of its own.
 */
package expr;

public final class ColorTypeMarker extends NegateVariable {
    public static final ColorTypeMarker instance = new ColorTypeMarker();
    public static final ColorTypeMarker Default = instance;
}
