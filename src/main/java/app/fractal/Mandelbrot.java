/*
 * Renders the z to z^2 + c Mandelbrot set as a lit relief. The per-pixel minimum distance of the
 * orbit from a circle of radius orbitSize acts as a height field, shaded from finite differences.
 * getExtraInputs supplies the INF constant plus the trap and step helpers that the shader source
 * calls, and createEffect registers the shader as mandelbrot.
 */
package app.fractal;

import bounds.Range;

import app.effect.GLImageProcedure;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;

import expr.DoubleType;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;

import java.util.List;

import billing.Availability;

import app.compose.ColumnLayout;

import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

public final class Mandelbrot extends GLImageProcedure implements EffectMaker {
    public static final Mandelbrot INSTANCE = new Mandelbrot();

    public Mandelbrot() {
        // The iteration count is limited to 0 to 1000 with default 50; orbitSize defaults to 10
        // within 0 to 50.
        super(ColumnLayout.rangedParam(0.0, 1000.0, EffectParameters.countParam.withValueOf(50)),
                new FilterConfig(
                        "orbitSize",
                        DoubleType.INSTANCE,
                        Double.valueOf(10.0),
                        null, null, null, null, null, null, null,
                        new Range(0.0, 50.0),
                        null, null, null, null,
                        "orbit size",
                        null, null, null, null, null, 1073708024),
                EffectParameters.modelTransformParam);
    }

    @Override
    public final List<String> getExtraInputs() {
        // The preprocessor handles the #define inside constants() regardless of the enclosing
        // function, so INF is defined for any source that follows it. orbit is the distance of |z|
        // from orbitSize: with orbitSize 10, a point at |z| = 7 scores 3. gg is one step of z^2 +
        // c.
        return UiUtilsKt.listOfNonNull(new String[]{
                "void constants() {\n" +
                        "    #define INF 1e20\n" +
                        "}",
                "float orbit(vec2 z, float orbitSize) {\n" +
                        "\t//return 1.0/(abs(length(z) - 1.0));\n" +
                        "\treturn abs(length(z) - orbitSize);\n" +
                        "    /*float d = orbitSize;\n" +
                        "    vec2 zz = abs(z-vec2(-0.0, 0.0));\n" +
                        "    return min(length(zz-vec2(min(d, zz.x), 0.0)), length(zz-vec2(0.0, min(d, zz.y))));*/ \n" +
                        "}        ",
                "vec2 gg(vec2 z, vec2 c) {\n" +
                        "    //return complexMul(z,c) - 1.0*complexExp(z-c) + c;\n" +
                        "    //return ((7.0*z+2.0) - complexMul(5.0*z+2.0, complexExp(vec2(-PI*c.y, PI*c.x)))) * 0.25;\n" +
                        "    //return ((7.0*z+2.0) - complexMul(5.0*c+2.0, complexExp(PI*(complexMul(z,c))))) * 0.25;\n" +
                        "    return complexMul(z, z) + c;\n" +
                        "}"});
    }

    /**
     * On flat ground the normal is (0, 0, 1), and the light direction normalize(0, 0.5, 1) gives a
     * dot product of about 0.894. The diffuse term is then smoothstep(-1, 1, 0.894)*0.7, about
     * 0.69. The specular term adds up to 0.7 more as the reflected light lines up with the view
     * ray through the pixel.
     */
    @Override
    public final String getShaderSource(Environment2 env) {
        // Each pixel runs three orbits in lockstep: for uv, and for uv shifted by delta in x and
        // in y. (distx - dist)/delta and (disty - dist)/delta are the height slopes that build the
        // normal. delta is 0.001 divided by the length of the model transform's first column, so a
        // scale of 0.5 gives 0.002 in fractal space, about 0.001 in output space.
        return "" +
                "vec4 mandelbrot(vec2 pos, vec2 outPos, mat3 modelTransform, int count, float orbitSize) {\n" +
                "    constants();\n" +
                "    vec3 lookDir = normalize(vec3(pos, 1.0));\n" +
                "    vec2 uv = (inverse(modelTransform) * vec3(pos, 1.0)).xy;\n" +
                "    \n" +
                "    float dist = INF;\n" +
                "    float distx = INF;\n" +
                "    float disty = INF;\n" +
                "    vec2 z = vec2(0.0, 0.0);\n" +
                "   \n" +
                "    float delta = 0.001/length(modelTransform[0].xy);\n" +
                "    vec2 uvx = uv + vec2(delta, 0.0);\n" +
                "    vec2 uvy = uv + vec2(0.0, delta);\n" +
                "    vec2 zx = z;\n" +
                "    vec2 zy = z;\n" +
                "    for(int i = 0; i<count; ++i) {\n" +
                "        z = gg(z, uv);    \n" +
                "        zx = gg(zx, uvx);\n" +
                "        zy = gg(zy, uvy);\n" +
                "        \n" +
                "        dist = min(dist, orbit(z, orbitSize));\n" +
                "        distx = min(distx, orbit(zx, orbitSize));\n" +
                "        disty = min(disty, orbit(zy, orbitSize));\n" +
                "    }\n" +
                "    //float g = i==N ? 1.0 : i/N;\n" +
                "    //g = (1.0-dist*0.05)*0.05;\n" +
                "    float g = dist;\n" +
                "    \n" +
                "    vec3 normal = normalize(vec3((distx-dist)/delta, (disty-dist)/delta, 1.0));\n" +
                "    vec3 sourceDir = normalize(vec3(0.0, 0.5, 1.0));\n" +
                "    float lum = smoothstep(-1.0, 1.0, dot(sourceDir, normal)) * 0.7;\n" +
                "    float specular = dot(lookDir, reflect(sourceDir, normal));\n" +
                "    //lum += 0.7*smoothstep(0.99, 1.0, specular) + 0.2*smoothstep(0.95, 1.0, specular);\n" +
                "    lum += 0.7*pow(smoothstep(0.95, 1.0, specular), 3.0);\n" +
                "    \n" +
                "    return vec4(vec3(lum), 1.0);\n" +
                "}";
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.defineValue(this, "mandelbrot");
        // Registers mandelbrot and builds one expression calling it with defaults.
        return model.createCodeEffect("(" + "mandelbrot" + ")");
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        ComposeHelpersKt.defaultConfigureEffect(effect, session);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public final EffectMakerDelegate newDelegate() {
        // Each call returns a new delegate wrapping this maker.
        return new EffectMakerDelegate(this);
    }
}
