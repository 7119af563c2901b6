/*
 * Defines a parameterless SdfShape that repeats one small torus across every mirror image and axis
 * swap of space.
 */
package app.effects4;

    public final class TorusGem extends SdfShape
    {
        public static final TorusGem INSTANCE = new TorusGem();

        public TorusGem()
        {
            super("torus-gem", null, 6);
        }

        @Override
        public String getSdfCode()
        {
            // abs and the three swaps sort the coordinates in ascending order; for example,
            // (-0.3,0.1,0.2) becomes (0.1,0.2,0.3). This way the single torus placed at
            // (0.25,0.25,0.25) is reflected into every octant and axis order.
            return "float sdf(vec3 p) {\n" +
                    "    p = abs(p);\n" +
                    "    if (p.x>p.y) p.xy = p.yx;\n" +
                    "    if (p.y>p.z) p.yz = p.zy;\n" +
                    "    if (p.x>p.y) p.xy = p.yx;\n" +
                    "    //return sdTorus(p-vec3(.5), .4, .2);\n" +
                    "    return sdTorus(p-vec3(.25), .2, .1);\n" +
                    "}            ";
        }
    }
