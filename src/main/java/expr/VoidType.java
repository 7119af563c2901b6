/*
 * Singleton BaseProcedure subclass, reached through INSTANCE, with no members of its own.
 */
package expr;

public final class VoidType extends BaseProcedure {
    public static final VoidType INSTANCE = new VoidType();
}
