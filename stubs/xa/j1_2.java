package xa;

/**
 * Stands in for kotlin-reflect's KTypeImpl (internal there) under its shrunk name: a is the type's KotlinType,
 * b the lazy computation of its Java type (null when it has none); e is the companion.
 */
public class j1_2 {
    public static final Object e = new Object();
    public sc.x_2 a;
    public n1_2 b;

    public j1_2() {
    }

    public j1_2(sc.x_2 type, ma.a_2 computeJavaType) {
        this.a = type;
        if (computeJavaType != null) {
            this.b = new n1_2() {
                @Override
                public Object p() {
                    return computeJavaType.p();
                }
            };
        }
    }
}
