package expr;

/**
 * Mode of a parameter whose slider moves in whole steps (FilterConfig.withSteps), such as a small
 * iteration count.
 */
public final class StepsMode extends BaseProcedure {
    public static final StepsMode INSTANCE = new StepsMode();
}
