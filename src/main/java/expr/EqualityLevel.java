/*
 * Ranks differences from Equal up to StructuralInequality; merge keeps the level with the higher
 * ordinal, so Equal.merge(TypeInequality) is TypeInequality.
 */
package expr;

public enum EqualityLevel {
    Equal, ValueInequality, TypeInequality, StructuralInequality;

    public final EqualityLevel merge(EqualityLevel level) {
        n6.b_2.B(level, "d");
        return ordinal() > level.ordinal() ? this : level;
    }
}
