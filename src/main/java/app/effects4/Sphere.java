/*
 * Defines an SdfShape with no tunable parameters whose sdf is a sphere of radius 0.5 centred at
 * the origin.
 */
package app.effects4;

    public final class Sphere extends SdfShape
    {
        public static final Sphere INSTANCE = new Sphere();

        public Sphere() { super("sphere", null, 6); }

        @Override
        public String getSdfCode()
        {
            return "float sdf(vec3 p) {\n" +
                    "    return length(p) - 0.5;\n" +
                    "}            ";
        }
    }
