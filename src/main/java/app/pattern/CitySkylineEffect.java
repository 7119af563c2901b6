/*
 * Provides a night-time city skyline effect as GLSL. The parameters passed to the base constructor
 * supply four colors, a layer count, blur, height, seed, reflectivity and a model transform.
 * getExtraInputs supplies helper functions, and getShaderSource supplies the citySkyline entry
 * function that calls them. citySkyline paints a sky gradient, stars and a sun, then blends
 * building layers from farthest to nearest; each layer is drawn by the helper layer from
 * per-column random heights, lit windows, light columns and antennas. Pixels below a horizon set
 * by the vertical pan are mirrored to form a reflection.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import app.ui2.EffectMakerDefaults;
import billing.Availability;
import util.Functions;

/**
 * Effect maker whose shader inputs come from the parameter list given to the base constructor;
 * getShaderSource ignores its context and returns a constant string, so the shared INSTANCE can
 * serve every session.
 */
public final class CitySkylineEffect extends ShaderInputs implements EffectMaker {
    /**
     * Shared instance, built eagerly when the class loads.
     */
    public final static CitySkylineEffect INSTANCE = new CitySkylineEffect();

    public CitySkylineEffect() {
        // The generic template parameter is renamed reflectivity, the name of the shader argument
        // that sets how strongly the area below the horizon shows the mirrored scene rather than
        // the building color. The default model transform scales by 0.2 and translates by (0, -2).
        // The shader inverts this matrix to get its panning and camera scale, so the transform
        // must stay invertible.
        super(EffectParameters.COLOR1.withLabel("sun").withDefault(new Color2(1.0F, 0.5F, 0.2F, 8)),
                EffectParameters.COLOR2.withLabel("buildings").withDefault(new Color2(0.05F, 0.1F, 0.15F, 8)),
                EffectParameters.color3Param.withLabel("sky").withDefault(new Color2(0.05F, 0.1F, 0.15F, 8)),
                EffectParameters.color4Param.withLabel("lights").withDefault(new Color2(0.5F, 0.65F, 0.9F, 8)),
                EffectParameters.countParam.withLabel("layers").withDefault(4), EffectParameters.blurParam.withDefault(0.0),
                EffectParameters.heightParam, EffectParameters.randomSeedParam, EffectParameters.templateParam.withName("reflectivity"),
                EffectParameters.modelTransformParam.withDefault(Functions.uniformScaleMatrix(0.2).multiply(Functions.translateMatrix(0.0, -2.0))));
    }

    @Override
    public Effect createEffect(EditSession model) {
        // The maker is registered under the key before the expression naming that same key is
        // turned into an effect.
        model.registerMaker(this, "city-skyline");
        return model.effectFromExpression("(city-skyline)");
    }

    @Override
    public String getName2() {
        // Delegates to the shared default helper, as the other makers in this package do.
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        // Free tier; a paid wrapper is produced separately by getProVersion.
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        // Application is delegated entirely to the shared default handler.
        EffectMakerDefaults.handleEffect(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * Supplies GLSL helpers used by citySkyline. rand11 and rand21 double the output of rand2rel.
     * blend lays b over a, mixing colors by b's alpha and keeping the larger alpha. rectDist gives
     * the distance to an origin-centered rectangle and is 0 inside it, while rectDistTrue is
     * negative inside. catDist takes the minimum of the head, ear, body and tail distances.
     * getHeight gives building i a height of 1+rnd.x*10 plus height*growth*boost*25. The exponent
     * 10-9*height falls from 10 at height 0 to 1 at height 1, so raising height lets more
     * buildings pass growth's smoothstep.
     */
    @Override
    public List<String> getExtraInputs() {
        // In layer, each integer x cell is one building centered at id.x+0.5, with its rectangle
        // centered on y=0 so that it reaches up to height/2. The neighbours' rectangles are
        // measured too because a blurred edge spills into adjacent cells, and the ground below y=0
        // is always opaque. Windows lie on a grid of 5 across and 3 up per unit and are lit when
        // their random value is under occupied*lights. Short buildings may emit a light column
        // whose strength is 1 at the rooftop and 0.5 ten units above it. Buildings taller than 11
        // get one mast (rnd.y<0.3, sometimes topped by a cat) or two masts (rnd.y<0.45).
        return Functions.listOfNonNull(new String[]{
                "float rand11(float x) {\n" +
                "    return rand2rel(vec2(x, x)).x*2.0; //(2.0*fract((fract(x*172.237-271.4143)+23.773)*434.74438))-1.0;\n" +
                "}",
                "float rand21(vec2 u) {\n" +
                "    return rand2rel(u).x*2.0; //(2.0*fract((fract(u.x*113.237+10.4343+u.y)+23.773+10.565*u.y-u.x)*434.4438))-1.0;\n" +
                "}",
                "vec4 blend(vec4 a, vec4 b) {\n" +
                "    return vec4(mix(vec3(a), vec3(b), b.a), max(a.a, b.a));\n" +
                "}",
                "float lineDist(vec2 p, vec2 a, vec2 b) {\n" +
                "    vec2 pa = p-a;\n" +
                "    vec2 ba = b-a;\n" +
                "    float t = clamp(dot(pa, ba)/dot(ba, ba), 0.0, 1.0);\n" +
                "    return length(pa - ba*t);\n" +
                "}",
                "float rectDist(vec2 p, float width, float height) {\n" +
                "    p = abs(p);\n" +
                "    return length(p-vec2(clamp(p.x, 0.0, width/2.0), clamp(p.y, 0.0, height/2.0)));\n" +
                "}",
                "float rectDistTrue(vec2 p, float width, float height) {\n" +
                "    p = abs(p);\n" +
                "    if (p.x<width/2.0 && p.y<height/2.0) {\n" +
                "        return -min(width/2.0-p.x, height/2.0-p.y);\n" +
                "    }\n" +
                "    else {\n" +
                "\t\treturn length(p-vec2(clamp(p.x, 0.0, width/2.0), clamp(p.y, 0.0, height/2.0)));\n" +
                "    }\n" +
                "}",
                "float eqTriangleDist(vec2 p, float r) {\n" +
                "    vec2 n = vec2(-0.8660254, 0.5);\n" +
                "    p.y = abs(p.y);\n" +
                "    float d = dot(p, n);\n" +
                "    if (d>0.0) {\n" +
                "        p -= 2.0*d*n;\n" +
                "    }\n" +
                "    //p.y = abs(p.y);\n" +
                "    float Y = r*0.8660254;\n" +
                "    return sign(p.x-r) * length(p-vec2(r, clamp(p.y, -Y, Y)));\n" +
                "}",
                "float catDist(vec2 u) {\n" +
                "    float c = 100000.0;\n" +
                "    u += vec2(-0.015, 0.03);\n" +
                "    float hr = 0.005;\n" +
                "    c = min(c, length(u)-hr); // head\n" +
                "    vec2 earL = vec2(0.003, -0.0035);\n" +
                "    vec2 earR = vec2(-0.003, -0.0035);\n" +
                "    c = min(c, eqTriangleDist(-(u+earL), 0.002));\n" +
                "    c = min(c, eqTriangleDist(u+earR, 0.002));\n" +
                "    u.y += 0.0125;\n" +
                "    float br = 0.01;\n" +
                "    c = min(c, length(u*vec2(1.3+u.y*15.0, 1.0))-br); // body\n" +
                "    u += 0.007;\n" +
                "    float tr = 0.0015;\n" +
                "    c = min(c, lineDist(u, vec2(-hr, 0.0), vec2(br, 0.0))-tr); // tail\n" +
                "    return c;\n" +
                "}",
                "float getHeight(float i, float height) {\n" +
                "    vec2 rnd = rand2rel(vec2(i, i)) + 0.5;\n" +
                "    float h = 1.0+rnd.x*10.0;\n" +
                "    float growth = smoothstep(0.5, 1.0, pow(rnd.y, 10.0-9.0*+height));\n" +
                "    float boost = 1.0+2.0*smoothstep(0.9, 1.0, rnd.x*rnd.y);\n" +
                "    h += height*growth*boost*25.0;\n" +
                "    return h;\n" +
                "}",
                "float mergeRect(float a, float dist, float blur) {\n" +
                "    return max(smoothstep(blur, 0.0, dist), a);\n" +
                "}",
                "vec4 layer(vec2 u, vec4 color, vec4 windowColor, vec4 columnColor, float blur, float ht, float seed, float lights, float columns) {\n" +
                "    float a = smoothstep(blur, 0.0, u.y);\n" +
                "    vec2 id = floor(u);\n" +
                "    float height = getHeight(id.x, ht);\n" +
                "    float height1 = getHeight(id.x-1.0, ht);\n" +
                "    float height2 = getHeight(id.x+1.0, ht);\n" +
                "    vec2 v = fract(u);\n" +
                "    vec4 col = color;\n" +
                "    vec2 rnd = rand2relSeeded(id.xx*0.11, seed)*2.0;\n" +
                "    float occupied = sign(rnd.x+lights)*rnd.x*rnd.x*lights;\n" +
                "\n" +
                "    float lightColumn = 0.0;\n" +
                "\n" +
                "    if (u.y>0.0 && u.y<height/2.0) { // windows\n" +
                "        vec2 wRatio = vec2(5.0, 3.0);\n" +
                "        vec2 v = (u-vec2(0.0, height/2.0)+0.5)*wRatio;\n" +
                "        vec2 id = floor(v+0.5);\n" +
                "        float windowSize = 0.3-blur;\n" +
                "        float rndW = abs(rand21(id));\n" +
                "        if (id.y>-height/2.0*3.0+3.0 && abs(rndW)<occupied*1.0*lights) {\n" +
                "            float catDist = fract(rndW*10.0)>0.99 ? 3.0*catDist((v-id)/wRatio) : 10000.0;\n" +
                "            //float blDist = fract(rndW*rndW)>0.2 ? 3.0*blindsDist((v-id)/wRatio, 8.0-fract(rndW*30.0)*15.0) : 10000.0;\n" +
                "            float windowLight = smoothstep(blur*3.0, 0.0, max(-catDist, rectDist(v-id, windowSize, windowSize)));\n" +
                "            col = mix(col, windowColor, clamp(windowLight, 0.0, 1.0));\n" +
                "        }\n" +
                "    }\n" +
                "    else if (height<2.0 && u.y>height/2.0 && abs(rnd.y)>1.0-columns) { // column\n" +
                "        lightColumn = 20.0/(10.0+max(0.0, u.y-height))*0.5*smoothstep(0.5, 0.3, abs(u.x-floor(u.x)-0.5));\n" +
                "    }\n" +
                "\n" +
                "    a = max(smoothstep(blur, 0.0, rectDist(u-vec2(id.x+0.5, 0.0), 1.0, height)), a);\n" +
                "    a = max(smoothstep(blur, 0.0, rectDist(u-vec2(id.x-0.5, 0.0), 1.0, height1)), a);\n" +
                "    a = max(smoothstep(blur, 0.0, rectDist(u-vec2(id.x+1.5, 0.0), 1.0, height2)), a);\n" +
                "\n" +
                "    if (height>11.0) { // antenna\n" +
                "        if (rnd.y<0.3) {\n" +
                "            a = mergeRect(a, rectDist(u-vec2(id.x+0.5, 0.0), 0.125-blur, height+4.0), blur);\n" +
                "            if (rnd.x>0.9) {\n" +
                "                a = max(smoothstep(blur, 0.0, catDist(u-vec2(id.x+0.5+(rnd.y*0.04), (height+4.0)/2.0+0.051))), a);\n" +
                "                //a = max(smoothstep(0.5, 0.1, length(u-vec2(id.x+0.5, (height+4.0)/2.0))), a);\n" +
                "            }\n" +
                "        }\n" +
                "        else if (rnd.y<0.45) {\n" +
                "            a = mergeRect(a, rectDist(u-vec2(id.x+0.75, 0.0), 0.125-blur, height+3.0), blur);\n" +
                "            a = mergeRect(a, rectDist(u-vec2(id.x+0.25, 0.0), 0.125-blur, height+3.0), blur);\n" +
                "        }\n" +
                "    }\n" +
                "\n" +
                "    //col.rg = abs(rand2relSeeded(id.xx*0.11, seed)+0.5);\n" +
                "\n" +
                "    return vec4(col.rgb, a) + 2.5*lightColumn*columnColor;//vec4(columnColor.rgb, lightColumn);\n" +
                "}",
                "float stars(vec2 u, float seed) {\n" +
                "    u *= 100.0;\n" +
                "    vec2 id = floor(u);\n" +
                "    vec2 rnd = rand2relSeeded(id, seed);\n" +
                "    float r = abs(rnd.x+rnd.y);\n" +
                "    vec2 delta = rnd*0.35;\n" +
                "    float radius = pow(r, 30.0)*0.5;\n" +
                "    return radius<=0.0 ? 0.0 : smoothstep(radius, 0.0, length(u-id-0.5+delta));\n" +
                "}"});
    }

    /**
     * lights and columns depend only on randomSeed: each is a sine of the seed, clamped at 0 and
     * squared, so both stay non-negative. At randomSeed 12 both sines are 0, giving lights 0.4*0.4
     * = 0.16 and columns 0.2*0.2 = 0.04. Blur is floored at 0.0001 before it is scaled by 0.2, so
     * the smoothstep calls never receive equal edges. Panning is the translation column of the
     * inverse model transform, and cameraScale is the length of that matrix's first column.
     */
    @Override
    public String getShaderSource(Environment2 ctx) {
        // Pixels below reflectY are mirrored about it, and reflected = 1-reflectivity*0.01 later
        // pulls the result toward the building color: reflectivity 100 gives a full mirror and 0
        // gives solid building color. Stars show only where the sky's mean brightness is under
        // 0.3, and at full strength only under 0.05. The sky and the sun disc (radius 0.275) are
        // drawn before uv is scaled by cameraScale. Layers run from i=N down to 1; with N=4 the
        // scale goes 10, 8, 6, 4 and layerRatio goes from 1 to 0, so the far layers fade into the
        // warm sky. N=1 is handled separately to avoid dividing by zero.
        return "vec4 citySkyline(vec2 uv, vec2 outPos, vec4 color1, vec4 color2, vec4 color3, vec4 color4, int count, float randomSeed, float blur, float height, float reflectivity, mat3 modelTransform) {\n" +
                "    uv = -uv;\n" +
                "\n" +
                "    float lights = (sin((randomSeed-12.0)*0.3)*0.6+0.4);\n" +
                "    lights = max(0., lights);\n" +
                "    lights *= lights;\n" +
                "    \n" +
                "    float columns = (sin((randomSeed-12.0)*0.7)*0.8+0.2);\n" +
                "    columns = max(0., columns);\n" +
                "    columns *= columns;\n" +
                "            \n" +
                "    blur = max(0.0001, blur)*0.2;\n" +
                "    \n" +
                "    vec4 sunColor = color1;\n" +
                "    vec4 buildingColor = color2;\n" +
                "    vec4 skyColor = color3;\n" +
                "    vec4 windowColor = color4;\n" +
                "    vec4 warmSkyColor = mix(sunColor, skyColor, 0.5);\n" +
                "    float panningSpeed = 8.0;\n" +
                "\n" +
                "    // Normalized pixel coordinates (from 0 to 1)\n" +
                "    float Y = 0.0;\n" +
                "    mat3 inverseModelTransform = inverse(modelTransform);\n" +
                "    vec2 panning = vec2(inverseModelTransform[2][0], inverseModelTransform[2][1])*1.0;\n" +
                "    float cameraScale = length(vec2(inverseModelTransform[0][0], inverseModelTransform[0][1]));\n" +
                "\n" +
                "    float reflected = 0.0;\n" +
                "    float reflectY = -(Y+panning.y*panningSpeed)/4.0/cameraScale;\n" +
                "    if (uv.y<reflectY) {\n" +
                "        uv.y = 2.0*reflectY - uv.y;\n" +
                "        reflected = 1.0-reflectivity*0.01;\n" +
                "    }\n" +
                "\n" +
                "    vec4 bkg = mix(warmSkyColor, skyColor, clamp(uv.y*2.0-0.25, 0.0, 1.0));\n" +
                "    float skyDamp = smoothstep(0.3, 0.05, (bkg.r+bkg.g+bkg.b)*0.333);\n" +
                "    float cloudDamp = 1.0;\n" +
                "\n" +
                "    bkg = mix(bkg, windowColor*2.0, stars(uv, randomSeed)*skyDamp*cloudDamp);\n" +
                "\n" +
                "    float sunDist = smoothstep(0.275+blur*0.2, 0.275-blur*0.2, length(uv));\n" +
                "    bkg = mix(bkg, sunColor, sunDist*cloudDamp);\n" +
                "\n" +
                "    uv*=cameraScale;\n" +
                "\n" +
                "    vec4 color = bkg;\n" +
                "\n" +
                "\n" +
                "    float N = float(count);\n" +
                "    for(float i=N; i>0.0; --i) {\n" +
                "        float layerRatio = N==1.0?0.0:(i-1.0)/(N-1.0);\n" +
                "        vec4 building = mix(buildingColor, warmSkyColor, layerRatio);\n" +
                "        vec4 window = mix(windowColor, warmSkyColor, layerRatio);\n" +
                "        vec4 column = vec4(mix(windowColor, warmSkyColor, layerRatio*0.3).rgb, max(0.0, 0.6-layerRatio));\n" +
                "        float scale = 2.0+2.0*i;\n" +
                "        float offset = 415.24*rand11(i);\n" +
                "        color = blend(color, layer(\n" +
                "        uv*scale + vec2(offset, Y) + panning*panningSpeed, //vec2(offset+panning.x*panningSpeed, Y+panning.y*panningSpeed),\n" +
                "        building,\n" +
                "        window,\n" +
                "        column,\n" +
                "        blur, \n" +
                "        height,\n" +
                "        randomSeed,\n" +
                "        lights,\n" +
                "        columns));\n" +
                "    }\n" +
                "\n" +
                "    color = mix(color, buildingColor, reflected);\n" +
                "\n" +
                "    return color;\n" +
                "}\n";
    }

    public ProxyEffect getProVersion() {
        // Wraps this maker with Pro availability through the shared helper; getPriceTier still
        // reports Free for the unwrapped maker.
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }
}
