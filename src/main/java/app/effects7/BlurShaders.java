/*
 * Holds the GLSL text for a one-axis blur, in two variants made from one template. The horizontal
 * and vertical blur passes return these strings as their shader source.
 */
package app.effects7;


public abstract class BlurShaders {

    /**
     * Samples pairs at plus and minus d along one axis, with spacing step = pixel/g, so samples
     * are dense near the centre and sparse toward radius. It also samples a coarser mip level as g
     * falls, and returns the root mean square of all samples. Example: radius 1.0 on a 256-high
     * source gives pixel 2/256 ≈ 0.0078 and sizing 1.0/0.625 = 1.6, so pixel grows to about
     * 0.0125. The template uses gaussian, u_Source, u_SourceDim and u_SourceTransform without
     * declaring them.
     */
    private static final String lookupTemplate = "vec4 blur(vec2 uv, vec2 outPos, float radius) {\n" +
            "    float pixel = 2.0 / u_SourceDim.y;\n" +
            "    float sizing = radius/(80.0*pixel);\n" +
            "    if (sizing>1.0) pixel *= sizing;\n" +
            "    float baseLod = log(sizing);\n" +
            "    vec4 total = texture(u_Source, vec2(u_SourceTransform * vec3(uv, 1.0)));\n" +
            "    total *= total;\n" +
            "    float div = 1.0;\n" +
            "    float d = pixel;\n" +
            "    float step = pixel;\n" +
            "    float lod = baseLod;\n" +
            "    float gInv = 1.0;\n" +
            "    while (d<radius) {\n" +
            "        vec2 u1 = uv-XXX;\n" +
            "        vec2 u2 = uv+XXX;\n" +
            "        float g = gaussian(d/radius);\n" +
            "        vec4 col1 = texture(u_Source, vec2(u_SourceTransform * vec3(u1, 1.0)), lod);\n" +
            "        vec4 col2 = texture(u_Source, vec2(u_SourceTransform * vec3(u2, 1.0)), lod);\n" +
            "        total += (col1*col1 + col2*col2);\n" +
            "        div += 2.0;\n" +
            "        gInv = 1.0/g;\n" +
            "        step = pixel*gInv;\n" +
            "        lod = baseLod + log(gInv);\n" +
            "        d+=step;\n" +
            "    }\n" +
            "    return sqrt(total/div);\n" +
            "}";

    /**
     * Replaces XXX with an x offset, so the pair is sampled left and right of uv.
     */
    public static final String horizontalSource =
            lookupTemplate.replace("XXX", "vec2(d, 0.0)");

    /**
     * Replaces XXX with a y offset, so the pair is sampled above and below uv.
     */
    public static final String verticalSource =
            lookupTemplate.replace("XXX", "vec2(0.0, d)");
}
