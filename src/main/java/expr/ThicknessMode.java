package expr;

/**
 * Mode of a stroke thickness parameter (FilterConfig.withMode): its slider works on the thickness
 * of the drawn segments.
 */
public final class ThicknessMode extends BaseProcedure {
}
