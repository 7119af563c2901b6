package xa;

/**
 * Stands in for kotlin-reflect's merged KTypeImpl lambdas under their shrunk name; kind 0 is the lazy list of
 * the type's Java type arguments (parameterizedTypeArguments), empty for a type with none.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public final class i1_2 extends na.j_2 implements ma.a_2 {
    public final j1_2 type;
    public final int kind;

    public i1_2(j1_2 type, int kind) {
        super(0);
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object p() {
        Object javaType = type.b == null ? null : type.b.p();
        if (javaType instanceof java.lang.reflect.ParameterizedType) {
            return java.util.Arrays.asList(((java.lang.reflect.ParameterizedType) javaType).getActualTypeArguments());
        }
        return java.util.Collections.emptyList();
    }
}
