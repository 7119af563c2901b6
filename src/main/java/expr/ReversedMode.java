package expr;

/**
 * Mode of a parameter whose slider runs the other way (FilterConfig.withMode), such as SlimEffect's
 * intensity, where a larger value narrows the image.
 */
public final class ReversedMode extends BaseProcedure {
    public static final ReversedMode INSTANCE = new ReversedMode();
}
