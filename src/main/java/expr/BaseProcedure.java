package expr;

/**
 * Base of the modes that a parameter is given (FilterConfig.withMode) and that its slider is built
 * with (VoidType, EmptyProcedure, the default mode); the mode is kept as given and compared by
 * identity.
 */
public abstract class BaseProcedure {
}
