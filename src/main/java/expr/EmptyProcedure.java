/*
 * Singleton procedure that declares nothing beyond BaseProcedure; instance and INSTANCE are the
 * same object.
 */
package expr;

public final class EmptyProcedure extends BaseProcedure {
    public static final EmptyProcedure instance = new EmptyProcedure();
    public static final EmptyProcedure INSTANCE = instance;

    public EmptyProcedure() {
    }
}
