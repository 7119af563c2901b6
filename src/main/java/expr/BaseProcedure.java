package expr;

/**
 * Base of the scale kinds that a slider is built with (VoidType, EmptyProcedure); sliders keep the
 * kind they are given and compare it by identity.
 */
public abstract class BaseProcedure {
}
