/*
 * Builds the shared shader include registry and the evaluation pipeline that an editor renders
 * through, then offers cache and render controls on top of them. The constructor first empties
 * ShaderBuilder.defaultIncludes and refills it with GLSL source: color-space conversions, numeric
 * #define constants, tile structs, a long list of helper functions and ten proj0..proj9
 * texture-coordinate functions. It then sizes the memory caches from the device's RAM, makes the
 * memory handler notify the cache, and gives the handler, cache, media provider, render state,
 * environment and message handler to a Computer. Later calls act on that shared state: clearCache
 * empties three cache kinds and renders again, showMemory reports heap and cache use, and
 * stopRender and restartRender cancel the Computer's running coroutines and start its worker
 * again.
 */
package app.effects2

import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import app.actions.AppMessageHandler
import app.bitmap.MediaDataProvider
import app.bitmap.RetrieverMediaProvider
import app.cache.ModalCache
import app.cache2.AppLogger
import kotlinx.coroutines.Dispatchers
import app.effect.ShaderBuilder
import app.preferences2.FramePeriodSettings
import app.render.ShaderIncludes
import render.RenderState
import com.bravotec.cymevia.MainActivity
import app.host.ModelHost
import expr.Computer
import expr.Environment2
import expr.MemoryHandler
import expr.MemoryUsageMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.cache2.FormatUtils
import bus.Alert
import expr.RamModality
import expr.StorageType
import expr.TextureType

//* Provide an entry point to render shaders *//

class ShaderEngine(
    context: Context,
    env: Environment2,
    messageHandler: AppMessageHandler,
    engineSettings: FramePeriodSettings
) : ModelHost {
    @JvmField val env: Environment2
    /**
     * Frame-period settings from the constructor, stored as given for code that holds the engine.
     */
    val engineSettings: FramePeriodSettings
    /**
     * A fresh RenderState made in init and handed to the Computer; the engine keeps the same
     * reference, so both refer to one object.
     */
    val renderState: RenderState
    /**
     * Memory handler built from the context. Init adds memoryMonitor to its listeners list before
     * the Computer, which receives this handler, is created.
     */
    val resources: MemoryHandler
    @JvmField val memoryMonitor: ModalCache
    /**
     * Media provider created from the context as a RetrieverMediaProvider but typed as the
     * MediaDataProvider interface, then passed to the Computer.
     */
    @JvmField val storage: MediaDataProvider
    /**
     * Computer that evaluates the render work. It is built last in init because its constructor
     * takes the handler, provider, state, environment, cache and message handler. stopRender works
     * through this Computer's own scope, not through the engine's scope field.
     */
    val pipeline: Computer
    /** Listeners that the activity added to each expression through this engine. */
    val entries: MutableMap<Any, MutableList<(Any?) -> Unit>>
    /**
     * The engine's own coroutine scope. CoroutineScope() adds a Job when the given context has
     * none, so the coroutines launched in it share one parent and can be cancelled as a group.
     */
    val scope: CoroutineScope
    /**
     * Runs in three phases: fill the shared shader include registry, size and wire the memory
     * objects, then build the Computer from them. The Computer has to come after everything it
     * takes, because those vals are only assigned inside this block, and Kotlin rejects reading a
     * val before its assignment.
     */
    init {
        // Constructor parameters are not properties here, so each val is copied from its
        // parameter; a val declared without an initializer must be assigned exactly once in init.
        this.env = env
        this.engineSettings = engineSettings
        // defaultIncludes is reached through the ShaderBuilder type, not through an engine
        // instance, so every ShaderEngine writes into the same include registry.
        val registry = ShaderBuilder.defaultIncludes
        // Clearing first makes the registration below start from an empty set each time an engine
        // is built: a second engine replaces the includes rather than adding another copy of each,
        // and any includes added elsewhere before this point are dropped.
        registry.includes.clear()

        // color space conversions (HSL, HSLuv, LCH, XYZ, ...)
        // Each block holds many functions, which shaders call by their own names: each is its own include.
        registry.addFunctionsFrom("vec4 rgbToHslFromFloats(float r, float g, float b, float a) {\n    //\tMinimum and Maximum RGB values are used in the HSL calculations\n    float mini = min(r, min(g, b));\n    float maxi = max(r, max(g, b));\n\n    //  Calculate the Hue\n    float h = 0.0; // 98\n\n    if (maxi == mini)\n        h = 0.0;\n    else if (maxi == r)\n        h = mod(((60.0 * (g - b) / (maxi - mini)) + 360.0), 360.0);\n    else if (maxi == g)\n        h = (60.0 * (b - r) / (maxi - mini)) + 120.0;\n    else if (maxi == b)\n        h = (60.0 * (r - g) / (maxi - mini)) + 240.0;\n\n    //  Calculate the Luminiance\n    float l = (maxi + mini) / 2.0;\n\n    //  Calculate the Saturation\n    float s = 0.0;\n\n    if (maxi == mini)\n        s = 0.0;\n    else if (l <= 0.5)\n        s = (maxi - mini) / (maxi + mini);\n    else\n        s = (maxi - mini) / (2.0 - maxi - mini);\n\n    vec4 hsl;\n    hsl.r = h;\n    hsl.g = s;\n    hsl.b = l;\n    hsl.a = a;\n    return hsl;\n}\n\nvec4 rgbToHsl0(vec4 inc) {\n    //  Get RGB values in the range 0 - 1\n    float r = inc.r;\n\tfloat g = inc.g;\n\tfloat b = inc.b;\n\n    //\tMinimum and Maximum RGB values are used in the HSL calculations\n    float mini = min(r, min(g, b));\n    float maxi = max(r, max(g, b));\n\n    //  Calculate the Hue\n    float h = 0.0;\n\n    if (maxi == mini)\n        h = 0.0;\n    else if (maxi == r)\n        h = mod(((60.0 * (g - b) / (maxi - mini)) + 360.0), 360.0);\n    else if (maxi == g)\n        h = (60.0 * (b - r) / (maxi - mini)) + 120.0;\n    else if (maxi == b)\n        h = (60.0 * (r - g) / (maxi - mini)) + 240.0;\n    \n    //  Calculate the Luminance\n    float l = (maxi + mini) / 2.0;\n\n    //  Calculate the Saturation\n    float s = 0.0;\n\n    if (maxi == mini)\n        s = 0.0;\n    else if (l <= 0.5)\n        s = (maxi - mini) / (maxi + mini);\n    else\n        s = (maxi - mini) / (2.0 - maxi - mini);\n\n    vec4 hsl;\n    hsl.r = h;\n    hsl.g = s;\n    hsl.b = l;\n    hsl.a = inc.a;\n    return hsl;\n}\n\nvec4 rgbToHsl1(in vec4 c){\n    float h = 0.0;\n\tfloat s = 0.0;\n\tfloat l = 0.0;\n\tfloat r = c.r;\n\tfloat g = c.g;\n\tfloat b = c.b;\n\tfloat cMin = min( r, min( g, b ) );\n\tfloat cMax = max( r, max( g, b ) );\n\n\tl = ( cMax + cMin ) / 2.0;\n\tif ( cMax > cMin ) {\n\t\tfloat cDelta = cMax - cMin;\n        \n\t\ts = l < .0 ? cDelta / ( cMax + cMin ) : cDelta / ( 2.0 - ( cMax + cMin ) );\n        \n\t\tif ( r == cMax ) {\n\t\t\th = ( g - b ) / cDelta;\n\t\t} else if ( g == cMax ) {\n\t\t\th = 2.0 + ( b - r ) / cDelta;\n\t\t} else {\n\t\t\th = 4.0 + ( r - g ) / cDelta;\n\t\t}\n\n\t\tif ( h < 0.0) {\n\t\t\th += 6.0;\n\t\t}\n\t\th = h / 6.0;\n\t}\n\treturn vec4(h, s, l, c.a);\n}\n\nvec4 rgbToHcv(in vec4 RGB) {\n    vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0/3.0) : vec4(RGB.gb, 0.0, -1.0/3.0);\n    vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n    float C = Q.x - min(Q.w, Q.y);\n    float H = abs((Q.w - Q.y) / (6. * C + 1e-10) + Q.z);\n    return vec4(H, C, Q.x, RGB.a);\n}\n\nvec4 rgbToHsl(in vec4 RGB) {\n    vec4 HCV = rgbToHcv(RGB);\n    float L = HCV.z - HCV.y * 0.5;\n    float S = HCV.y / (1. - abs(L * 2. - 1.) + 1e-6);  // careful with the 1e-6 - used to be 1e-10 which caused errors because of low precision and we god NaNs. A test would be more clean but potentially slower.\n    return vec4(HCV.x*360., S, L, RGB.a);\n}\n\nfloat hueToRgb(float p, float q, float h) {\n    if (h < 0.0) h += 1.0;\n\n    if (h > 1.0 ) h -= 1.0;\n\n    if (6.0 * h < 1.0) {\n        return p + ((q - p) * 6.0 * h);\n    }\n\n    if (2.0 * h < 1.0 ) {\n        return  q;\n    }\n\n    if (3.0 * h < 2.0) {\n        return p + ( (q - p) * 6.0 * ((2.0 / 3.0) - h) );\n    }\n\n    return p;\n}\n\nvec4 hslToRgb(vec4 inc) {\n    //  Formula needs all values between 0 - 1.\n    float h = mod(inc.r, 360.0);\n    h /= 360.0;\n    float s = inc.g;\n    float l = inc.b;\n\n    float q = 0.0;\n\n    if (l < 0.5)\n        q = l * (1.0 + s);\n    else\n        q = (l + s) - (s * l);\n\n    float p = 2.0 * l - q;\n\n    float r = max(0.0, hueToRgb(p, q, h + (1.0 / 3.0)));\n    float g = max(0.0, hueToRgb(p, q, h));\n    float b = max(0.0, hueToRgb(p, q, h - (1.0 / 3.0)));\n\n    vec4 outc;\n    outc.r = min(r, 1.0);\n    outc.g = min(g, 1.0);\n    outc.b = min(b, 1.0);\n    outc.a = inc.a;\n\n    return outc;\n}        \n\nvec3 hsl2rgb(vec3 c) {\n    float t = c.y * ((c.z < 0.5) ? c.z : (1.0 - c.z));\n    vec4 K = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n    vec3 p = abs(fract(c.xxx + K.xyz) * 6.0 - K.www);\n    return (c.z + t) * mix(K.xxx, clamp(p - K.xxx, 0.0, 1.0), 2.0*t / c.z);\n}")

        // HSLuv values pass through LCH: rgbToHsluv chains rgbToXyz, xyzToLuv, luvToLch and
        // lchToHsluv, which divides chroma by one hundredth of hsluv_maxChromaForLH(L, H), so S is
        // a percent of the largest chroma at that L and H; HPLuv uses hsluv_maxSafeChromaForL,
        // which depends on L alone. The .bgr swizzle swaps (L, C, H) and (H, S, L). Negative ray
        // lengths become 1000.0 so the minimum over six bounds skips rays pointing away. L spans 0
        // to 100: hsluv_yToL(1.0) gives 116 - 16 = 100. The vec4 wrappers convert xyz and keep
        // alpha.
        registry.addFunctionsFrom("vec3 hsluv_intersectLineLine(vec3 line1x, vec3 line1y, vec3 line2x, vec3 line2y) {\n    return (line1y - line2y) / (line2x - line1x);\n}\n\nvec3 hsluv_distanceFromPole(vec3 pointx,vec3 pointy) {\n    return sqrt(pointx*pointx + pointy*pointy);\n}\n\nvec3 hsluv_lengthOfRayUntilIntersect(float theta, vec3 x, vec3 y) {\n    vec3 len = y / (sin(theta) - x * cos(theta));\n    if (len.r < 0.0) {len.r=1000.0;}\n    if (len.g < 0.0) {len.g=1000.0;}\n    if (len.b < 0.0) {len.b=1000.0;}\n    return len;\n}\n\nfloat hsluv_maxSafeChromaForL(float L){\n    mat3 m2 = mat3(\n         3.2409699419045214  ,-0.96924363628087983 , 0.055630079696993609,\n        -1.5373831775700935  , 1.8759675015077207  ,-0.20397695888897657 ,\n        -0.49861076029300328 , 0.041555057407175613, 1.0569715142428786  \n    );\n    float sub0 = L + 16.0;\n    float sub1 = sub0 * sub0 * sub0 * .000000641;\n    float sub2 = sub1 > 0.0088564516790356308 ? sub1 : L / 903.2962962962963;\n\n    vec3 top1   = (284517.0 * m2[0] - 94839.0  * m2[2]) * sub2;\n    vec3 bottom = (632260.0 * m2[2] - 126452.0 * m2[1]) * sub2;\n    vec3 top2   = (838422.0 * m2[2] + 769860.0 * m2[1] + 731718.0 * m2[0]) * L * sub2;\n\n    vec3 bounds0x = top1 / bottom;\n    vec3 bounds0y = top2 / bottom;\n\n    vec3 bounds1x =              top1 / (bottom+126452.0);\n    vec3 bounds1y = (top2-769860.0*L) / (bottom+126452.0);\n\n    vec3 xs0 = hsluv_intersectLineLine(bounds0x, bounds0y, -1.0/bounds0x, vec3(0.0) );\n    vec3 xs1 = hsluv_intersectLineLine(bounds1x, bounds1y, -1.0/bounds1x, vec3(0.0) );\n\n    vec3 lengths0 = hsluv_distanceFromPole( xs0, bounds0y + xs0 * bounds0x );\n    vec3 lengths1 = hsluv_distanceFromPole( xs1, bounds1y + xs1 * bounds1x );\n\n    return  min(lengths0.r,\n            min(lengths1.r,\n            min(lengths0.g,\n            min(lengths1.g,\n            min(lengths0.b,\n                lengths1.b)))));\n}\n\nfloat hsluv_maxChromaForLH(float L, float H) {\n\n    float hrad = radians(H);\n\n    mat3 m2 = mat3(\n         3.2409699419045214  ,-0.96924363628087983 , 0.055630079696993609,\n        -1.5373831775700935  , 1.8759675015077207  ,-0.20397695888897657 ,\n        -0.49861076029300328 , 0.041555057407175613, 1.0569715142428786  \n    );\n    float sub1 = pow(L + 16.0, 3.0) / 1560896.0;\n    float sub2 = sub1 > 0.0088564516790356308 ? sub1 : L / 903.2962962962963;\n\n    vec3 top1   = (284517.0 * m2[0] - 94839.0  * m2[2]) * sub2;\n    vec3 bottom = (632260.0 * m2[2] - 126452.0 * m2[1]) * sub2;\n    vec3 top2   = (838422.0 * m2[2] + 769860.0 * m2[1] + 731718.0 * m2[0]) * L * sub2;\n\n    vec3 bound0x = top1 / bottom;\n    vec3 bound0y = top2 / bottom;\n\n    vec3 bound1x =              top1 / (bottom+126452.0);\n    vec3 bound1y = (top2-769860.0*L) / (bottom+126452.0);\n\n    vec3 lengths0 = hsluv_lengthOfRayUntilIntersect(hrad, bound0x, bound0y );\n    vec3 lengths1 = hsluv_lengthOfRayUntilIntersect(hrad, bound1x, bound1y );\n\n    return  min(lengths0.r,\n            min(lengths1.r,\n            min(lengths0.g,\n            min(lengths1.g,\n            min(lengths0.b,\n                lengths1.b)))));\n}\n\nfloat hsluv_fromLinear1(float c) {\n    return c <= 0.0031308 ? 12.92 * c : 1.055 * pow(c, 1.0 / 2.4) - 0.055;\n}\nvec3 hsluv_fromLinear(vec3 c) {\n    return vec3( hsluv_fromLinear1(c.r), hsluv_fromLinear1(c.g), hsluv_fromLinear1(c.b) );\n}\n\nfloat hsluv_toLinear1(float c) {\n    return c > 0.04045 ? pow((c + 0.055) / (1.0 + 0.055), 2.4) : c / 12.92;\n}\n\nvec3 hsluv_toLinear(vec3 c) {\n    return vec3( hsluv_toLinear1(c.r), hsluv_toLinear1(c.g), hsluv_toLinear1(c.b) );\n}\n\nfloat hsluv_yToL(float Y){\n    return Y <= 0.0088564516790356308 ? Y * 903.2962962962963 : 116.0 * pow(Y, 1.0 / 3.0) - 16.0;\n}\n\nfloat hsluv_lToY(float L) {\n    return L <= 8.0 ? L / 903.2962962962963 : pow((L + 16.0) / 116.0, 3.0);\n}\n\nvec3 xyzToRgb(vec3 tuple) {\n    const mat3 m = mat3( \n        3.2409699419045214  ,-1.5373831775700935 ,-0.49861076029300328 ,\n       -0.96924363628087983 , 1.8759675015077207 , 0.041555057407175613,\n        0.055630079696993609,-0.20397695888897657, 1.0569715142428786  );\n    \n    return hsluv_fromLinear(tuple*m);\n}\n\nvec3 rgbToXyz(vec3 tuple) {\n    const mat3 m = mat3(\n        0.41239079926595948 , 0.35758433938387796, 0.18048078840183429 ,\n        0.21263900587151036 , 0.71516867876775593, 0.072192315360733715,\n        0.019330818715591851, 0.11919477979462599, 0.95053215224966058 \n    );\n    return hsluv_toLinear(tuple) * m;\n}\n\nvec3 xyzToLuv(vec3 tuple){\n    float X = tuple.x;\n    float Y = tuple.y;\n    float Z = tuple.z;\n\n    float L = hsluv_yToL(Y);\n    \n    float div = 1./dot(tuple,vec3(1,15,3)); \n\n    return vec3(\n        1.,\n        (52. * (X*div) - 2.57179),\n        (117.* (Y*div) - 6.08816)\n    ) * L;\n}\n\n\nvec3 luvToXyz(vec3 tuple) {\n    float L = tuple.x;\n\n    float U = tuple.y / (13.0 * L) + 0.19783000664283681;\n    float V = tuple.z / (13.0 * L) + 0.468319994938791;\n\n    float Y = hsluv_lToY(L);\n    float X = 2.25 * U * Y / V;\n    float Z = (3./V - 5.)*Y - (X/3.);\n\n    return vec3(X, Y, Z);\n}\n\nvec3 luvToLch(vec3 tuple) {\n    float L = tuple.x;\n    float U = tuple.y;\n    float V = tuple.z;\n\n    float C = length(tuple.yz);\n    float H = degrees(atan(V,U));\n    if (H < 0.0) {\n        H = 360.0 + H;\n    }\n    \n    return vec3(L, C, H);\n}\n\nvec3 lchToLuv(vec3 tuple) {\n    float hrad = radians(tuple.b);\n    return vec3(\n        tuple.r,\n        cos(hrad) * tuple.g,\n        sin(hrad) * tuple.g\n    );\n}\n\nvec3 hsluvToLch(vec3 tuple) {\n    tuple.g *= hsluv_maxChromaForLH(tuple.b, tuple.r) * .01;\n    return tuple.bgr;\n}\n\nvec3 lchToHsluv(vec3 tuple) {\n    tuple.g /= hsluv_maxChromaForLH(tuple.r, tuple.b) * .01;\n    return tuple.bgr;\n}\n\nvec3 hpluvToLch(vec3 tuple) {\n    tuple.g *= hsluv_maxSafeChromaForL(tuple.b) * .01;\n    return tuple.bgr;\n}\n\nvec3 lchToHpluv(vec3 tuple) {\n    tuple.g /= hsluv_maxSafeChromaForL(tuple.r) * .01;\n    return tuple.bgr;\n}\n\nvec3 lchToRgb(vec3 tuple) {\n    return xyzToRgb(luvToXyz(lchToLuv(tuple)));\n}\n\nvec3 rgbToLch(vec3 tuple) {\n    return luvToLch(xyzToLuv(rgbToXyz(tuple)));\n}\n\nvec3 hsluvToRgb(vec3 tuple) {\n    return lchToRgb(hsluvToLch(tuple));\n}\n\nvec3 rgbToHsluv(vec3 tuple) {\n    return lchToHsluv(rgbToLch(tuple));\n}\n\nvec3 hpluvToRgb(vec3 tuple) {\n    return lchToRgb(hpluvToLch(tuple));\n}\n\nvec3 rgbToHpluv(vec3 tuple) {\n    return lchToHpluv(rgbToLch(tuple));\n}\n\nvec3 luvToRgb(vec3 tuple){\n    return xyzToRgb(luvToXyz(tuple));\n}\n\n// allow vec4's\nvec4   xyzToRgb4(vec4 c) {return vec4(   xyzToRgb( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   rgbToXyz4(vec4 c) {return vec4(   rgbToXyz( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   xyzToLuv4(vec4 c) {return vec4(   xyzToLuv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   luvToXyz4(vec4 c) {return vec4(   luvToXyz( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   luvToLch4(vec4 c) {return vec4(   luvToLch( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   lchToLuv4(vec4 c) {return vec4(   lchToLuv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 hsluvToLch4(vec4 c) {return vec4( hsluvToLch( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 lchToHsluv4(vec4 c) {return vec4( lchToHsluv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 hpluvToLch4(vec4 c) {return vec4( hpluvToLch( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 lchToHpluv4(vec4 c) {return vec4( lchToHpluv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   lchToRgb4(vec4 c) {return vec4(   lchToRgb( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   rgbToLch4(vec4 c) {return vec4(   rgbToLch( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 hsluvToRgb4(vec4 c) {return vec4( hsluvToRgb( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 rgbToHsluv4(vec4 c) {return vec4( rgbToHsluv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 hpluvToRgb4(vec4 c) {return vec4( hpluvToRgb( vec3(c.x,c.y,c.z) ), c.a);}\nvec4 rgbToHpluv4(vec4 c) {return vec4( rgbToHpluv( vec3(c.x,c.y,c.z) ), c.a);}\nvec4   luvToRgb4(vec4 c) {return vec4(   luvToRgb( vec3(c.x,c.y,c.z) ), c.a);}")

        // INF marks "no result" in the geometry helpers: solve2ndDegreePolynomial returns
        // vec2(INF, INF) for a negative discriminant, and the sphere, plane, cube and line
        // intersection functions return INF, or a vector of it, for a miss, a hit behind the
        // origin or parallel lines. cylinderIntersectionK also maps negative roots to INF, so a
        // root behind the ray and no root at all give the same value.
        ShaderIncludes.registerDefine(registry, "#define INF 1e20")
        // sineMix weights val1 by (1+cos(k*PI))/2 and val2 by (1+cos((1-k)*PI))/2: k = 0 gives
        // weights 1 and 0, k = 0.5 gives 0.5 and 0.5, and k = 1 gives 0 and 1. cairoTile turns k
        // into the angle (k*0.5+0.5)*PI, so k = -1, 0 and 1 give 0, PI/2 and PI. sdStar divides PI
        // by the spike count.
        ShaderIncludes.registerDefine(registry, "#define PI 3.141592653589793")
        // sdTriangle splits the full turn into sectors of PI2/spikeCount and folds each point into
        // half a sector: five spikes give sectors of about 1.2566 radians, folded to at most
        // 0.6283.
        ShaderIncludes.registerDefine(registry, "#define PI2 6.283185307179586")
        // Four times PI. Each #define goes in as its own entry through
        // ShaderIncludes.registerDefine, one line of GLSL per call.
        ShaderIncludes.registerDefine(registry, "#define PI4 12.566370614359172")
        // PI / 2, a quarter turn (90 degrees).
        ShaderIncludes.registerDefine(registry, "#define PI_2 1.5707963267948966")
        // PI / 3, a sixth of a turn (60 degrees).
        ShaderIncludes.registerDefine(registry, "#define PI_3 1.0471975511965976")
        // 2 PI / 3, a third of a turn (120 degrees).
        ShaderIncludes.registerDefine(registry, "#define PI2_3 2.0943951023931953")
        // hexDist folds a point into the first quadrant and takes the larger of its x and its
        // projection on normalize(vec2(1, SQRT3)) = (0.5, 0.866), which gives a hexagon with flat
        // sides at x = ±0.5. hexTile, hexCoords and the two hexPolar functions repeat the plane
        // every (1, SQRT3) and pick the nearer of two offset lattice centers.
        ShaderIncludes.registerDefine(registry, "#define SQRT3 1.7320508075688772")  // sqrt(3.)
        // triangleTile uses this as the row height and shifts every other row by half a tile: v.y
        // = 1.0 gives floor(1.0 / 0.866) = 1 and an offset of 0.5, while v.y = 0.5 gives row 0 and
        // no offset.
        ShaderIncludes.registerDefine(registry, "#define SQRT3_2 0.8660254037844386") // sqrt(3.)/2.
        // About 0.2887, the distance from the center of a unit-side equilateral triangle to each
        // of its sides. triangleTile subtracts edge projections from it to get borderDist, and it
        // offsets an upward tile's local y by this amount.
        ShaderIncludes.registerDefine(registry, "#define SQRT3_6 0.288675134594813") // sqrt(3.)/6.
        ShaderIncludes.registerDefine(registry, "#define SQRT2 1.4142135623730951") // sqrt(2.)
        // star builds rot45 = mat2(SQRT2_2, SQRT2_2, -SQRT2_2, SQRT2_2), a 45 degree rotation
        // because cos 45° and sin 45° both equal this value. Its second starFlare term therefore
        // draws spikes along the diagonals, while the first draws them along the axes.
        ShaderIncludes.registerDefine(registry, "#define SQRT2_2 0.7071067811865476") // sqrt(2.)/2.
        // One third rounded to 11 decimals. rgbToHcv, hueToRgb and hslToRgb write 1.0/3.0 and
        // 2.0/3.0 directly instead of using these names.
        ShaderIncludes.registerDefine(registry, "#define THIRD 0.33333333333")
        // Two thirds rounded to 12 decimals.
        ShaderIncludes.registerDefine(registry, "#define TWO_THIRDS 0.666666666667")

        // typedef
        registry.addStruct(
            "struct HexTile {\n" +
                    "    vec2 center;\n" +
                    "    vec2 pos;\n" +
                    "    float angle;    \n" +
                    "    float centerDist;\n" +
                    "    float borderDist;\n" +
                    "};        ",
            emptySet<String>()
        )

        // cairoTile fills this struct. Cells whose integer coordinates sum to an odd number swap
        // the folded point to p.yx, so neighboring cells mirror each other. The dividing line's
        // normal is (sin ang, cos ang) with ang = (k*0.5+0.5)*PI, and the side the point falls on
        // moves id by half a cell in x or in y. The call CairoTile(id+.5, d) fills fields in
        // declaration order, so center has to stay first and borderDist second.
        registry.addStruct(
            "struct CairoTile {\n" +
                    "    vec2 center;\n" +
                    "    float borderDist;\n" +
                    "};        ",
            emptySet<String>()
        )

        // triangleTile returns this struct through TriangleTile(up, center, hv, angle, dist,
        // borderDist), which GLSL matches to the fields in declaration order, so reordering the
        // fields breaks that call. up is true when a.y lies under the roof line SQRT3_2 - abs(0.5
        // - a.x) * SQRT3: for a = (0.5, 0.2) the roof is 0.866, so up is true and pos is (0, 0.2 -
        // 0.2887) = (0, -0.0887).
        registry.addStruct(
            "struct TriangleTile {\n" +
                    "    bool up;\n" +
                    "    vec2 center;\n" +
                    "    vec2 pos;\n" +
                    "    float angle;    \n" +
                    "    float centerDist;\n" +
                    "    float borderDist;\n" +
                    "};        ",
            emptySet<String>()
        )

        // getVoronoiTile fills this struct, by position, as Tile(minD, minId, minB, minC, normal,
        // secD, secId, thirdD). It scans a (2N+1) by (2N+1) block of cells around floor(u+0.5),
        // with N = floor(2 + 0.5*abs(intensity)): intensity 1 gives N = 2 and 25 cells. Each
        // cell's point is its id moved by intensity*(hash22(id)-0.5). A first pass keeps the three
        // nearest distances by shifting values down; a second takes, for every other point, half
        // the gap to the nearest point minus the projection of u on their direction, and keeps the
        // smallest as borderDist.
        registry.addStruct(
            "struct Tile {\n" +
                    "    float centerDist;\n" +
                    "    vec2 tileId;\n" +
                    "    float borderDist;\n" +
                    "    vec2 center;\n" +
                    "    vec2 borderNormal;\n" +
                    "    float secondCenterDist;\n" +
                    "    vec2 secondTileId;    \n" +
                    "    float thirdCenterDist;\n" +
                    "};        ",
            emptySet<String>()
        )

        // shared helper functions
        for (func in listOf(
            "float max2(vec2 u) { \n    return max(u.x, u.y);\n}        ",
            "float max3(vec3 u) { \n    return max(u.x, max(u.y, u.z));\n}        ",
            "float dot2(vec2 u) {\n    return dot(u, u);\n}",
            "vec2 hash12(float x) {\n" +
                    "    return vec2(\n" +
                    "        fract(sin(x*776.4577)*45.77), \n" +
                    "        fract(sin(x*376.4517+1.2524)*88.77) );\n" +
                    "} ",
            "vec3 hash13(float x) {\n" +
                        "//    return vec3(\n" +
                        "//        fract(sin(x*776.4577)*45.771), \n" +
                        "//        fract(cos(x*442.8831)*65.111), \n" +
                        "//        fract(sin(x*376.4517+1.2524)*88.771) );\n" +
                        "    return fract(vec3(\n" +
                        "        sin(x*776.4577)*45.771, \n" +
                        "        cos(x*442.8831)*65.111, \n" +
                        "        sin(x*376.4517+1.2524)*88.771) );\n" +
                        "} ",
            "float hash11(float x) {\n" +
                        "    return fract(sin(x*45.34+123.131)*94.434);\n" +
                        "} ",
            "float hash21(vec2 p) {\n" +
                    "    vec2 a = fract(-45.3277*p.xy);\n" +
                    "    vec2 b = a + dot(a, a+123.3371);\n" +
                    "\treturn fract(b.x*b.y);  \n" +
                    "} ",
            "vec2 hash22(vec2 u) {\n" +
                    "    return vec2(\n" +
                    "        fract(sin(u.x*776.45+u.y*453.24)*45.77), \n" +
                    "        fract(sin(u.x*376.45+u.y*853.24)*88.77) );\n" +
                    "}  ",
            "vec2 hash22b(vec2 u) {\n" +
                    "    return vec2(\n" +
                    "        fract(sin(dot(u.xy, vec2(13.7545,78.224)))* 43758.5453123), \n" +
                    "        fract(sin(dot(u.xy, vec2(15.7545,73.224)))* 43758.5453123) );\n" +
                    "}  ",
            "float hash31(vec3 u) {\n" +
                        "    return fract(sin(u.x*776.45+u.y*453.24+u.z*553.25)*45.77);\n" +
                        "}  ",
            "vec2 hash32(vec3 u) {\n" +
                    "    return vec2(\n" +
                    "        fract(sin(u.x*776.45+u.y*453.24+u.z*553.25)*45.77), \n" +
                    "        fract(sin(u.x*376.45+u.y*853.24+u.z*153.84)*88.77) );\n" +
                    "}  ",
            "vec3 hash23(vec2 u) {\n" +
                    "    return vec3(\n" +
                    "        fract(sin(u.x*776.45+u.y*453.24)*45.77), \n" +
                    "        fract(sin(u.x*376.45+u.y*853.24)*88.77),\n" +
                    "        fract(sin(u.x*457.77+u.y*667.17)*65.57) );\n" +
                    "}  ",
            "vec3 hash33(vec3 u) {\n" +
                    "    return vec3(\n" +
                    "        fract(sin(u.x*776.45+u.y*453.24+u.z*553.25)*45.77), \n" +
                    "        fract(sin(u.x*376.45+u.y*853.24+u.z*153.84)*88.77),\n" +
                    "        fract(sin(u.x*457.77+u.y*667.17+u.z*355.94)*65.57) );\n" +
                    "}  ",
            "float rand(float x) {\n" +
                        "    return fract(sin(x * 43758.5453));\n" +
                        "}",
            "vec2 rand2(vec2 v) {\n" +
                        "    float x = fract(sin(dot(v.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                        "    float y = fract(sin(dot(vec2(x, v.x) ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                        "    return vec2(x, y);\n" +
                        "}",
            "float varyNoiseSmoothly(float noise, float k) {\n" +
                    "    float phase = acos(2.0*noise-1.0);\n" +
                    "    float freq = fract(noise*16.0) + 0.5;\n" +
                    "    return (1.0+cos(phase+freq*k))*0.5;\n" +
                    "}",
            "vec2 varyVec2NoiseSmoothly(vec2 noise, float k) {\n" +
                    "    return vec2(varyNoiseSmoothly(noise.x, k), varyNoiseSmoothly(noise.y, k));\n" +
                    "}",
            "vec3 varyVec3NoiseSmoothly(vec3 noise, float k) {\n" +
                        "    return vec3(varyNoiseSmoothly(noise.x, k), varyNoiseSmoothly(noise.y, k), varyNoiseSmoothly(noise.z, k));\n" +
                        "}",
            "vec2 interpolatedRand2(vec2 v) {\n" +
                        "    float fractY = fract(v.y);\n" +
                        "    return mix(\n" +
                        "        mix(rand2(floor(v)), rand2(vec2(floor(v.x), ceil(v.y))), fractY),\n" +
                        "        mix(rand2(vec2(ceil(v.x), floor(v.y))), rand2(ceil(v)), fractY),\n" +
                        "        fract(v.x) );\n" +
                        "}",
            "vec2 rand2rel(vec2 co) {\n" +
                        "    float x = fract(sin(dot(co.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                        "    float y = fract(sin(dot(vec2(x, co.x) ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                        "    return vec2(x, y)-vec2(0.5, 0.5);\n" +
                        "}",
            "vec2 rand2relSeeded(vec2 co, float seed) {\n" +
                    "    return varyVec2NoiseSmoothly(rand2(co), seed)-0.5;\n" +
                    "}",
            "vec3 rand23relSeeded(vec2 co, float seed) {\n" +
                    "    return varyVec3NoiseSmoothly(hash23(co), seed)-0.5;\n" +
                    "}",
            "vec3 rand13relSeeded(float co, float seed) {\n" +
                        "    return varyVec3NoiseSmoothly(hash13(co), seed)-0.5;\n" +
                        "}",
            "vec2 sineMix(vec2 val1, vec2 val2, float k) {\n" +
                    "    return val1*(1.0+cos(k*PI))*0.5 + val2*(1.0+cos((1.0-k)*PI))*0.5;\n" +
                    "}            ",
            "vec2 sineSurfaceRand2Seeded(vec2 v, float seed) {\n" +
                    "    vec2 u00 = floor(v);\n" +
                    "    vec2 u01 = vec2(floor(v.x), ceil(v.y));\n" +
                    "    vec2 u10 = vec2(ceil(v.x), floor(v.y));\n" +
                    "    vec2 u11 = ceil(v);\n" +
                    "\n" +
                    "    vec2 r00 = varyVec2NoiseSmoothly(rand2(u00), seed)-vec2(0.5, 0.5);\n" +
                    "    vec2 r01 = varyVec2NoiseSmoothly(rand2(u01), seed)-vec2(0.5, 0.5);\n" +
                    "    vec2 r10 = varyVec2NoiseSmoothly(rand2(u10), seed)-vec2(0.5, 0.5);\n" +
                    "    vec2 r11 = varyVec2NoiseSmoothly(rand2(u11), seed)-vec2(0.5, 0.5);\n" +
                    "\n" +
                    "    return sineMix(\n" +
                    "            sineMix(r00, r01, fract(v.y)),\n" +
                    "            sineMix(r10, r11, fract(v.y)),\n" +
                    "            fract(v.x));\n" +
                    "}            ",
            "vec2 rndUnit(vec2 p) {\n" +
                        "    return normalize(hash22b(p)-0.5);\n" +
                        "}\n",
            "float dotGridGradient(vec2 g, vec2 u) {\n" +
                        "    return dot(u-g, rndUnit(g));\n" +
                        "}",
            "float smix(float a, float b, float k) {\n" +
                        "    return mix(a, b, smoothstep(0.0, 1.0, k));\n" +
                        "}",
            "vec2 aRatio(float a) {\n" +
                    "\treturn vec2(a, 1.0)/(1.0+a)*2.0;\n" +
                    "}   ",
            "float perlinNoise(vec2 p) {\n" +
                    "    vec2 s = vec2(1.0, 0.0);\n" +
                    "    vec2 f = floor(p);\n" +
                    "    vec2 d = p-f;\n" +
                    "    float ix0 = smix(dotGridGradient(f, p), dotGridGradient(f+s, p), d.x);\n" +
                    "    float ix1 = smix(dotGridGradient(f+s.yx, p), dotGridGradient(f+s.xx, p), d.x);\n" +
                    "    return 0.5+smix(ix0, ix1, d.y)*0.5;\n" +
                    "}   ",
            "float voronoiOctaveNoise(vec2 u, int n) {\n" +
                    "    float noise = 0.0;\n" +
                    "    float amplitude = 0.6;\n" +
                    "\n" +
                    "    for(int k=0; k<n; ++k) {\n" +
                    "        vec2 v = floor(vec2(u.x+0.5, u.y+0.5));\n" +
                    "        float closest = 1e9;\n" +
                    "        for(int j=-2; j<=2; ++j) {\n" +
                    "            for(int i=-2; i<=2; ++i) {\n" +
                    "                vec2 point = vec2(v.x+float(i), v.y+float(j));\n" +
                    "                vec2 displace = (rand2(point) - vec2(0.5, 0.5))* 2.0;\n" +
                    "                float distance = length(point+displace - u);\n" +
                    "                if (distance < closest) {\n" +
                    "                    closest = distance;\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "        noise += amplitude * closest;\n" +
                    "        amplitude *= 0.5;\n" +
                    "        u = u*2.0 + vec2(1.34, 2.55);\n" +
                    "    }\n" +
                    "\n" +
                    "    return noise;\n" +
                    "}",
            "vec3 rndUnit3(vec3 p) {\n" +
                        "    vec3 u = fract(p * vec3(.1031, .1030, .0973));\n" +
                        "    u += dot(u, u.yxz+33.33);\n" +
                        "    vec3 h = fract((u.xxy + u.yxx)*u.zyx);\n" +
                        "    return normalize(h-0.5);\n" +
                        "}",
            "float dotGridGradient3(vec3 g, vec3 u) {\n" +
                    "    return dot(u-g, rndUnit3(g));\n" +
                    "}",
            "float perlinRelNoise3(vec3 p) {\n" +
                    "    vec3 s = vec3(1.0, 0.0, 0.0);\n" +
                    "    vec3 f = floor(p);\n" +
                    "    vec3 d = p-f;\n" +
                    "    float ix00 = smix(dotGridGradient3(f, p), dotGridGradient3(f+s, p), d.x);\n" +
                    "    float ix10 = smix(dotGridGradient3(f+s.yxz, p), dotGridGradient3(f+s.xxz, p), d.x);\n" +
                    "    float ix01 = smix(dotGridGradient3(f+s.yyx, p), dotGridGradient3(f+s.xyx, p), d.x);\n" +
                    "    float ix11 = smix(dotGridGradient3(f+s.yxx, p), dotGridGradient3(f+s.xxx, p), d.x);\n" +
                    "    float iy0 = smix(ix00, ix10, d.y);\n" +
                    "    float iy1 = smix(ix01, ix11, d.y);\n" +
                    "    return smix(iy0, iy1, d.z);\n" +
                    "}",
            "float perlinNoise3(vec3 p) {\n" +
                        "    return 0.5+perlinRelNoise3(p)*0.5;\n" +
                        "}",
            "vec2 fractalValueNoiseDisplace(vec2 u, vec2 v, int count, float intensity) {\n" +
                    "    float s = 1.0;\n" +
                    "    float maxDisplacement = intensity; \n" +
                    "\n" +
                    "    vec2 totalDisp;\n" +
                    "\n" +
                    "    for(int i = 0; i<count; ++i) {\n" +
                    "        vec2 disp = interpolatedRand2(v*s);\n" +
                    "        totalDisp += maxDisplacement * (disp - vec2(0.5, 0.5))*2.0;\n" +
                    "\n" +
                    "        maxDisplacement *= 0.5;\n" +
                    "        s *= 2.1055472;\n" +
                    "    }\n" +
                    "\n" +
                    "    return u + totalDisp;\n" +
                    "}",
            "float sqr(float x) { return x*x; }",
            "vec2 solve2ndDegreePolynomial(float a, float b, float c) {\n" +
                    "    float delta = b*b - 4.0*a*c;\n" +
                    "    if (delta>=0.0) {\n" +
                    "        float sqrtDelta = sqrt(delta);\n" +
                    "        float l1 = (-b - sqrtDelta) / (2.0*a);\n" +
                    "        float l2 = (-b + sqrtDelta) / (2.0*a);\n" +
                    "        return vec2(min(l1, l2), max(l1, l2));\n" +
                    "    }\n" +
                    "    return vec2(INF, INF);\n" +
                    "}",
            "float smoothmix(float a, float b, float k) {\n" +
                        "    return mix(a, b, smoothstep(0.0, 1.0, k));\n" +
                        "}",
            "vec2 smoothmix2(vec2 a, vec2 b, float k) {\n" +
                        "    return vec2(mix(a.x, b.x, smoothstep(0.0, 1.0, k)), mix(a.y, b.y, smoothstep(0.0, 1.0, k)));\n" +
                        "}",
            "vec2 complexMul(vec2 u, vec2 v) {\n" +
                    "    return vec2(u.x*v.x-u.y*v.y, dot(u, v.yx));  \n" +
                    "}            ",
            "vec2 complexExp(vec2 u) {\n" +
                            "    return exp(u.x) * vec2(cos(u.y), sin(u.y));\n" +
                            "}          ",
            "vec2 complexLog(vec2 u) {\n" +
                    "    return vec2(log(length(u)), atan(u.y, u.x));\n" +
                    "}          ",
            "float measure(vec2 v, float power) {\n" +
                    "    float low = min(abs(v.x), abs(v.y));\n" +
                    "    float high = max(abs(v.x), abs(v.y));\n" +
                    "    return high==0.0 ? 0.0 : high * pow(1.0 + pow(low/high, power), 1.0/power);\n" +
                    "}",
            "vec2 tf(mat3 m, vec2 u) {\n" +
                    "    return (m * vec3(u, 1.)).xy;\n" +
                    "}",
            "vec2 withShapeAspectRatio(vec2 u, float ar) {\n" +
                    "    return vec2(u.x*ar, u.y) * 2.0/(1. + ar);\n" +
                    "}",
            "vec2 dimFromShapeAspectRatio(float m, float ar) {\n" +
                    "    return ar>1. ? vec2(m, m/ar) : vec2(m*ar, m);\n" +
                    "}",
            "mat2 rotation2(float angle) {\n" +
                    "    float ca = cos(angle);\n" +
                    "    float sa = sin(angle);\n" +
                    "    return mat2(ca, sa, -sa, ca);\n" +
                    "}",
            "mat3 rotation3(float angle) {\n" +
                    "    float ca = cos(angle);\n" +
                    "    float sa = sin(angle);\n" +
                    "    return mat3(ca, sa, 0., -sa, ca, 0., 0., 0., 1.);\n" +
                    "}",
            "mat3 scaling3(float s) {\n" +
                    "    return mat3(s, 0., 0., 0., s, 0., 0., 0., 1.);\n" +
                    "}",
            "mat3 translation3(vec2 t) {\n" +
                        "    return mat3(1., 0., 0., 0., 1., 0., t.x, t.y, 1.);\n" +
                        "}",
            "float gaussian(float x) {\n" +
                        "    return (x>0.5) ? (1.0-x)*(1.0-x)*2.0 : 1.0 - x*x*2.0;\n" +
                        "}",
            "vec2 mirrorPoint(vec2 p, vec2 axisPoint, vec2 axisNormal) {\n" +
                        "    float d = dot(p-axisPoint, axisNormal);\n" +
                        "    return d<=0.0 ? p : p - 2.0*d*axisNormal;\n" +
                        "}",
            "float triangleWave(float x) {\n" +
                    "    x = mod(x, 4.);\n" +
                    "    float s = 1.0;\n" +
                    "    if (x>2.0) { x = x - 2.0; s = -1.; }\n" +
                    "    return s * (1. - abs(x-1.));\n" +
                    "}",
            "float triangleToSquareWave(float x, float k) {\n" +
                    "    x = mod(x, 4.);\n" +
                    "    float s = 1.0;\n" +
                    "    if (x>2.0) { x = x - 2.0; s = -1.; }\n" +
                    "    float m = k>0.0 ? 1.0 : pow(mix(5., 40., -k), -k);\n" +
                    "    return m * s * (1. - pow(abs(x-1.), pow(100.0, k)));\n" +
                    "}",
            "float stepWiseSCurve(float x, float k) {\n" +
                    "    float y = mod(x+1., 2.) - 1.0;\n" +
                    "    return floor(x*0.5+0.5)*2.0 + sign(y) * pow(abs(y), pow(10.0, k));\n" +
                    "}",
            "vec2 polar(float r, float angle) {\n" +
                        "    return r * vec2(cos(angle), sin(angle));\n" +
                        "}",
            "float hexDist(vec2 p) {\n" +
                       "    p = abs(p);\n" +
                       "    return max(p.x, dot(p, normalize(vec2(1.0, SQRT3))));\n" +
                       "}",
            "TriangleTile triangleTile(vec2 v) {\n" +
                       "vec2 r = vec2(1.0, SQRT3_2);\n" +
                       "    float offset = floor(v.y / SQRT3_2)*0.5;\n" +
                       "    vec2 a = mod(v + vec2(offset, 0.), r);\n" +
                       "    bool up = SQRT3_2 - abs(0.5-a.x)*SQRT3 > a.y;\n" +
                       "    vec2 hv = up ? vec2(a.x-0.5, a.y-SQRT3_6) : vec2(a.x<0.5 ? a.x : a.x-1., a.y-SQRT3/3.);\n" +
                       "    vec2 center = v-hv;\n" +
                       "    float borderDist = up ? min(min(SQRT3_6-dot(vec2(-SQRT3_2, 0.5), hv), SQRT3_6-dot(vec2(SQRT3_2, 0.5), hv)), SQRT3_6+hv.y) \n" +
                       "        : min(min(SQRT3_6-dot(vec2(-SQRT3_2, -0.5), hv), SQRT3_6-dot(vec2(SQRT3_2, -0.5), hv)), SQRT3_6-hv.y);\n" +
                       "    float angle = atan(hv.y, hv.x);\n" +
                       "    float dist = length(hv);\n" +
                       "    return TriangleTile(up, center, hv, angle, dist, borderDist);\n" +
                       "}",
            "HexTile hexTile(vec2 v) {\n" +
                       "    vec2 r = vec2(1.0, SQRT3);\n" +
                       "    vec2 h = r/2.0;\n" +
                       "    vec2 a = vec2(mod(v.x, r.x), mod(v.y, r.y))-h;\n" +
                       "    vec2 b = vec2(mod(v.x-h.x, r.x), mod(v.y-h.y, r.y))-h;\n" +
                       "    vec2 hv = length(a)<length(b) ? a : b;\n" +
                       "    float angle = atan(hv.y, hv.x);\n" +
                       "    float dist = length(hv);\n" +
                       "    float borderDist = 0.5-hexDist(hv);\n" +
                       "    vec2 center = v-hv;\n" +
                       "    return HexTile(center, hv, angle, dist, borderDist);\n" +
                       "}",
            "CairoTile cairoTile(vec2 uv, float k) {\n" +
                       "    vec2 id = floor(uv);\n" +
                       "    float alt = mod(id.x + id.y, 2.0);\n" +
                       "    uv = fract(uv) - .5;\n" +
                       "    vec2 p = abs(uv);\n" +
                       "    if (alt==1.) p = p.yx;\n" +
                       "    float ang = (k*0.5 + 0.5) * PI;\n" +
                       "    vec2 n = vec2(sin(ang), cos(ang));\n" +
                       "    float d = dot(p-.5, n);\n" +
                       "    \n" +
                       "    if (d*(alt-.5) < 0.0)\n" +
                       "        id.x += sign(uv.x) * .5;\n" +
                       "    else \n" +
                       "        id.y += sign(uv.y) * .5;\n" +
                       "    \n" +
                       "    d = min(d, p.x);\n" +
                       "    d = max(d, -p.y);\n" +
                       "    d = abs(d);\n" +
                       "    d = min(d, dot(p-.5, vec2(n.y, -n.x)));\n" +
                       "    \n" +
                       "    return CairoTile(id+.5, d);\n" +
                       "}",
            "vec4 hexPolarBorderCoords(vec2 v) {\n" +
                       "    vec2 r = vec2(1.0, SQRT3);\n" +
                       "    vec2 h = r/2.0;\n" +
                       "    vec2 a = vec2(mod(v.x, r.x), mod(v.y, r.y))-h;\n" +
                       "    vec2 b = vec2(mod(v.x-h.x, r.x), mod(v.y-h.y, r.y))-h;\n" +
                       "    vec2 hv = length(a)<length(b) ? a : b;\n" +
                       "    float x = atan(hv.y, hv.x);\n" +
                       "    float y = 0.5-hexDist(hv);\n" +
                       "    vec2 id = v-hv;\n" +
                       "    return vec4(x, y, id);\n" +
                       "}",
            "vec4 hexPolarCoords(vec2 v) {\n" +
                       "    vec2 r = vec2(1.0, SQRT3);\n" +
                       "    vec2 h = r/2.0;\n" +
                       "    vec2 a = vec2(mod(v.x, r.x), mod(v.y, r.y))-h;\n" +
                       "    vec2 b = vec2(mod(v.x-h.x, r.x), mod(v.y-h.y, r.y))-h;\n" +
                       "    vec2 hv = length(a)<length(b) ? a : b;\n" +
                       "    float x = atan(hv.y, hv.x);\n" +
                       "    float y = length(hv);\n" +
                       "    vec2 id = v-hv;\n" +
                       "    return vec4(x, y, id);\n" +
                       "}",
            "vec4 hexCoords(vec2 v) {\n" +
                        "    vec2 r = vec2(1.0, SQRT3);\n" +
                        "    vec2 h = r/2.0;\n" +
                        "    vec2 a = vec2(mod(v.x, r.x), mod(v.y, r.y))-h;\n" +
                        "    vec2 b = vec2(mod(v.x-h.x, r.x), mod(v.y-h.y, r.y))-h;\n" +
                        "    vec2 hv = length(a)<length(b) ? a : b;\n" +
                        "    vec2 id = v-hv;\n" +
                        "    return vec4(hv, id);\n" +
                        "}            ",
            "float brightness(vec3 c) {\n" +
                    "    return (c.r + c.g + c.b)/3.0;\n" +
                    "}",
            "float luma(vec3 c) {\n" +
                    "    return (0.2989*c.r + 0.587*c.g + 0.114*c.b);\n" +
                    "}",
            "float colorDistance(vec3 a, vec3 b) {\n" +
                    "    return length(a-b);\n" +
                    "}",
            "vec4 mixColors(vec4 a, vec4 b, float k) {\n" +
                    "    float ka = mix(a.a, b.a, k);\n" +
                    "    return ka==0.0 \n" +
                    "        ? mix(a, b, k)\n" +
                    "        : vec4(mix(a.rgb*a.a, b.rgb*b.a, k)/ka, mix(a.a, b.a, k));\n" +
                    "}",
            "vec4 mergeColor(vec4 bkg, vec4 front) {\n" +
                    "    return vec4(mix(bkg.rgb, front.rgb, front.a + (1.0-bkg.a)*(1.0-front.a)), max(bkg.a, front.a));\n" +
                    "}",           // sets alpha to 0.0 if bkg and front alphas are 0.0
            "vec4 mergeColorOpacifying(vec4 bkg, vec4 front) {\n" +
                    "    float a = (1.0-bkg.a)*(1.0-front.a);\n" +
                    "    return vec4(mix(bkg.rgb, front.rgb, front.a + a), 1.0-a);\n" +
                    "}",
            "vec4 tintColor(vec4 col, vec4 tint) {\n" +
                    "    vec3 colHsl = rgbToHsl(col).rgb;\n" +
                    "    vec3 tintHsl = rgbToHsl(tint).rgb;\n" +
                    "    float gamma = pow(5., 0.5-tintHsl.z);\n" +
                    "    vec4 target = hslToRgb(vec4(tintHsl.xy, pow(colHsl.z, gamma), col.a));        \n" +
                    "    return mix(col, target, tint.a);\n" +
                    "}",
            "vec4 mergeGlow(vec4 bkg, vec4 glow) {\n" +
                    "    return vec4(bkg.rgb + glow.rgb*glow.a, bkg.a);\n" +
                    "}",
            "vec4 blend(int mode, vec4 a, vec4 b) {\n" +
                    "    vec3 aa = a.rgb;\n" +
                    "    vec3 bb = b.rgb;\n" +
                    "    vec3 cc;\n" +
                    "    switch (mode) {\n" +
                    "        case 1: cc = aa + bb; break;\n" +
                    "        case 2: cc = aa * bb; break;\n" +
                    "        case 3: cc = aa - bb; break;\n" +
                    "        case 4: cc = abs(aa - bb); break;\n" +
                    "        case 5: cc = aa / bb; break;\n" +
                    "        case 10: return max(a, b); //cc = max(aa, bb); break;\n" +
                    "        case 11: return min(a, b); //cc = min(aa, bb); break;\n" +
                    "        default: return b; //cc = bb;\n" +
                    "    }\n" +
                    "    return vec4(cc, mix(a.a, b.a, 0.5));\n" +
                    "}",
            "vec4 spilloverChannels(vec4 c) {\n" +
                    "    float overflow = (max(c.r-1.0, 0.0) + max(c.g-1.0, 0.0) + max(c.b-1.0, 0.0)) / 3.0;\n" +
                    "    c.r += overflow;\n" +
                    "    c.g += overflow;\n" +
                    "    c.b += overflow;\n" +
                    "    return c;\n" +
                    "}",
            "float getChannel(vec4 color, int channel) {\n" +
                    "    if (channel==0) return color.r;\n" +
                    "    else if (channel==1) return color.g;\n" +
                    "    else if (channel==2) return color.b;\n" +
                    "    else if (channel==3) return rgbToHsl(color).x / 360.0;\n" +
                    "    else if (channel==4) return rgbToHsl(color).y;\n" +
                    "    else if (channel==5) return rgbToHsl(color).z;\n" +
                    "    else if (channel==6) return rgbToHsluv(color.rgb).x / 360.0;\n" +
                    "    else if (channel==7) return rgbToHsluv(color.rgb).y * 0.01;\n" +
                    "    else if (channel==8) return rgbToHsluv(color.rgb).z * 0.01;\n" +
                    "    else return 0.0;\n" +
                    "}",
            "float getChannelWithHsl(vec4 color, vec4 hsl, int channel) {\n" +
                    "    if (channel==0) return color.r;\n" +
                    "    else if (channel==1) return color.g;\n" +
                    "    else if (channel==2) return color.b;\n" +
                    "    else if (channel==3) return rgbToHsl(color).x / 360.0;\n" +
                    "    else if (channel==4) return rgbToHsl(color).y;\n" +
                    "    else if (channel==5) return rgbToHsl(color).z;\n" +
                    "    else return 0.0;\n" +
                    "}",
            "vec4 swapRGBHSL(vec4 rgb, float mode) {\n" +
                    "    float coding = floor(mode*0.01*2.0*6.0*6.0*6.0-1.0);\n" +
                    "    bool toHsl = coding > 215.0;\n" +
                    "    if (toHsl) coding = mod(coding, 216.0);\n" +
                    "\n" +
                    "    vec4 hsl = rgbToHsl(rgb);\n" +
                    "    hsl.r /= 360.0;\n" +
                    "    int rChannel = int(mod(coding, 6.0));\n" +
                    "    int gChannel = int(mod(coding/6.0, 6.0));\n" +
                    "    int bChannel = int(mod(coding/36.0, 6.0));\n" +
                    "    vec4 color = vec4(\n" +
                    "        getChannelWithHsl(rgb, hsl, rChannel) * (toHsl ? 360.0 : 1.0),\n" +
                    "        getChannelWithHsl(rgb, hsl, gChannel),\n" +
                    "        getChannelWithHsl(rgb, hsl, bChannel),\n" +
                    "//        getChannel(0, rgb, hsl) * (toHsl ? 360.0 : 1.0),\n" +
                    "//        getChannel(1, rgb, hsl),\n" +
                    "//        getChannel(2, rgb, hsl),\n" +
                    "        rgb.a );\n" +
                    "\n" +
                    "    return toHsl ? hslToRgb(color) : color;\n" +
                    "}",
            "vec4 getShapeOverlapColor(vec3 inside, int mode, float thickness, vec4 color1, vec4 color2, vec4 colorBorder) {\n" +
                    "    float count = inside.x;\n" +
                    "    float dist = inside.y;\n" +
                    "    float borderDist = inside.z;\n" +
                    "    \n" +
                    "    float k;    \n" +
                    "    if (mode==0) k = mod(count, 2.0)<1.0 ? 1.0 : 0.0;\n" +
                    "    else if (mode==1) k = pow(0.8, count);\n" +
                    "    else if (mode==2) k = mod(count, 2.0)<1.0 ? pow(0.8, count) : 1.0-pow(0.8, count);\n" +
                    "    else if (mode==3) k = dist;\n" +
                    "    else if (mode==4) k = -2.*dist;\n" +
                    "    else k = 0.5;\n" +
                    "\n" +
                    "    vec4 color = mix(color2, color1, k);\n" +
                    "    if (borderDist<thickness*0.005) return colorBorder;\n" +
                    "    else return color;\n" +
                    "}",
            "vec4 adjustColor(vec4 col, float brightness, float contrast, float luminosity, float gamma, float saturation, float hue, vec4 tint) {\n" +
                    "    if (luminosity != 0.) {\n" +
                    "        col.rgb += luminosity;\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (brightness != 0.) {\n" +
                    "        col.rgb *= (1. + brightness);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (gamma != 0.) {\n" +
                    "        float p = pow(2., -gamma);\n" +
                    "        col.r = pow(col.r, p);\n" +
                    "        col.g = pow(col.g, p);\n" +
                    "        col.b = pow(col.b, p);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (contrast != 0.) {\n" +
                    "        float c = abs(contrast)>1.0 ? sign(contrast) * pow(abs(contrast), 2.0) : contrast;\n" +
                    "        col.rgb = (col.rgb - 0.5) * c + 0.5;\n" +
                    "    }\n" +
                    "    \n" +
                    "    bool requireHsl = saturation!=0.0 || hue!=0.0;\n" +
                    "    if (requireHsl) {\n" +
                    "        vec4 hsl = rgbToHsl(col);\n" +
                    "        hsl[1] = clamp(hsl[1]+saturation, 0.0, 1.0);\n" +
                    "        hsl[0] += hue;\n" + // does not need bounds (mod in hslToRgb)
                    "        col = hslToRgb(hsl);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (tint.a!=0.0) {\n" +
                    "        col = tintColor(col, tint);\n" +
                    "    }\n" +
                    "    \n" +
                    "    return col;\n" +
                    "}",
            "vec4 adjustColorHSLuv(vec4 col, float brightness, float contrast, float luminosity, float gamma, float saturation, float hue, vec4 tint) {\n" +
                    "    if (luminosity != 0.) {\n" +
                    "        col.rgb += luminosity;\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (brightness != 0.) {\n" +
                    "        col.rgb *= (1. + brightness);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (gamma != 0.) {\n" +
                    "        float p = pow(2., -gamma);\n" +
                    "        col.r = pow(col.r, p);\n" +
                    "        col.g = pow(col.g, p);\n" +
                    "        col.b = pow(col.b, p);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (contrast != 0.) {\n" +
                    "        float c = abs(contrast)>1.0 ? sign(contrast) * pow(abs(contrast), 2.0) : contrast;\n" +
                    "        col.rgb = (col.rgb - 0.5) * c + 0.5;\n" +
                    "    }\n" +
                    "    bool white = col.r == 1.0 && col.g == 1.0 && col.b == 1.0; // HSLuv conversion methods don't seem to play well when the color is white\n" +
                    "    bool requireHsl = (saturation!=0.0 || hue!=0.0) && !white; \n" +
                    "    if (requireHsl) {\n" +
                    "        vec3 hsl = rgbToHsluv(col.rgb);\n" +
                    "        hsl[1] = clamp(hsl[1]+saturation*100.0, 0., 100.);\n" +
                    "        hsl[0] += hue;\n" +
                    "        col.rgb = hsluvToRgb(hsl);\n" +
                    "    }\n" +
                    "    \n" +
                    "    if (tint.a!=0.0) {\n" +
                    "        col = tintColor(col, tint);\n" +
                    "    }\n" +
                    "    \n" +
                    "    return col;\n" +
                    "}",
            "vec4 adjustGamma(vec4 col, float gamma) {\n" +
                    "    if (gamma != 0.) {\n" +
                    "        float p = pow(2., -gamma);\n" +
                    "        col.r = pow(col.r, p);\n" +
                    "        col.g = pow(col.g, p);\n" +
                    "        col.b = pow(col.b, p);\n" +
                    "    }\n" +
                    "    \n" +
                    "    return col;\n" +
                    "}",
            "vec4 shiftHueWithSaturation(vec4 color, float hue, float saturation) {\n" +
                    "    vec4 hsl = rgbToHsl(color);\n" +
                    "    hsl.x += hue;\n" +
                    "    hsl.y = 1.0*saturation + hsl.y*(1.0-saturation);\n" +
                    "    return hslToRgb(hsl);\n" +
                    "}",
            "vec2 complex_mul(vec2 a, vec2 b) {\n" +
                        "    return vec2(a.x*b.x-a.y*b.y, a.x*b.y+a.y*b.x);\n" +
                        "}        ",// complex multiplication in cartesian form
            "vec2 complex_inverse(vec2 a) {\n" +
                        "    float r = a.x*a.x + a.y*a.y;\n" +
                        "    return vec2(a.x/r, -a.y/r);\n" +
                        "}        ",
            "vec2 complex_div(vec2 a, vec2 b) {\n" +
                        "    return complex_mul(a, complex_inverse(b));\n" +
                        "}        ",
            "vec2 complex_to_polar(vec2 a) {\n" +
                        "    float r = sqrt(a.x*a.x + a.y*a.y);\n" +
                        "    float arg = atan(a.y, a.x); //may require something else\n" +
                        "    return vec2(r, arg);\n" +
                        "}        ",
            "vec2 complex_from_polar(float r, float arg) {\n" +
                            "    return vec2(r*cos(arg), r*sin(arg));\n" +
                            "}        ",
            "vec2 complex_log(vec2 a) {\n" +
                    "    vec2 polar = complex_to_polar(a);\n" +
                    "    float r = log(polar.x);\n" +
                    "    return vec2(r, polar.y);\n" +
                    "}        ",
            "vec2 complex_exp(vec2 a) {\n" +
                    "    float r = exp(a.x);\n" +
                    "    return vec2(r*cos(a.y), r*sin(a.y));\n" +
                    "}        ",
            "vec2 complex_pow(vec2 w, vec2 z) {\n" +
                    "    vec2 wp = complex_to_polar(w);\n" +
                    "    float r = wp.x;\n" +
                    "    float theta = wp.y;\n" +
                    "    float c = z.x;\n" +
                    "    float d = z.y;\n" +
                    "    float R = pow(r, c) * exp(-d*theta);\n" +
                    "    float A = d*log(r)+c*theta;\n" +
                    "    return R * vec2(cos(A), sin(A));\n" +
                    "}        ",
            "Tile getVoronoiTile(vec2 u, float intensity) {\n" +
                    "    vec2 b = floor(u+0.5);\n" +
                    "    float N = floor(2.0+0.5*abs(intensity));\n" +
                    "    float minD = 1e10;\n" +
                    "    float minB = 1e10;\n" +
                    "    vec2 minId;\n" +
                    "    vec2 minC;\n" +
                    "    vec2 normal = vec2(0.0, 1.0);\n" +
                    "    vec2 secId;\n" +
                    "    float secD;\n" +
                    "    float thirdD;\n" +
                    "    for(float j=-N; j<=N; ++j) {\n" +
                    "        for(float i=-N; i<=N; ++i) {\n" +
                    "            vec2 id = b + vec2(i, j);\n" +
                    "            vec2 c = id + intensity * (hash22(id)-0.5);\n" +
                    "            float d = length(u-c);\n" +
                    "            if (minD>=d) {\n" +
                    "                secId = minId;\n" +
                    "                thirdD = secD;\n" +
                    "                secD = minD;\n" +
                    "                minId = id;\n" +
                    "                minD = d;\n" +
                    "                minC = c;\n" +
                    "            }\n" +
                    "            else if (secD>=d) {\n" +
                    "                secId = id;\n" +
                    "                thirdD = secD;\n" +
                    "                secD = d;\n" +
                    "            }\n" +
                    "            else if (thirdD>=d) {\n" +
                    "                thirdD = d;\n" +
                    "            }\n" +
                    "        }    \n" +
                    "    }\n" +
                    "    for(float j=-N; j<=N; ++j) {\n" +
                    "        for(float i=-N; i<=N; ++i) {\n" +
                    "            vec2 id = b + vec2(i, j);\n" +
                    "            if (id!=minId) {\n" +
                    "                vec2 c = id + intensity * (hash22(id)-0.5);\n" +
                    "                vec2 v = normalize(c-minC);\n" +
                    "                float borderDist = length(minC-c)/2.0 - dot(u-minC, v);\n" +
                    "                minB = min(borderDist, minB);\n" +
                    "                if (minB==borderDist) normal = vec2(-v.x, v.y); \n" +
                    "            }\n" +
                    "        }    \n" +
                    "    }\n" +
                    "\n" +
                    "    return Tile(minD, minId, minB, minC, normal, secD, secId, thirdD);\n" +
                    "}",
            "bool inTriangle( in vec2 p, in vec2 a, in vec2 b, in vec2 c )\n" +
                    "{\n" +
                    "    vec2 e0 = b-a, e1 = c-b, e2 = a-c;\n" +
                    "    vec2 v0 = p -a, v1 = p -b, v2 = p -c;\n" +
                    "    float s = sign(e0.x*e2.y - e0.y*e2.x);\n" +
                    "    return s*(v0.x*e0.y-v0.y*e0.x)>0.0 \n" +
                    "        && s*(v1.x*e1.y-v1.y*e1.x)>0.0 \n" +
                    "        && s*(v2.x*e2.y-v2.y*e2.x)>0.0; \n" +
                    "}            ",
            "float sdSegment(vec2 u, vec2 a, vec2 b) {\n" +
                    "    vec2 ua = u-a;\n" +
                    "    vec2 ba = b-a;\n" +
                    "    float h = clamp(dot(ua, ba)/dot(ba, ba), 0., 1.);\n" +
                    "    return length(ua - ba*h);\n" +
                    "}",
            "float sdDisk(vec2 u, float r) {\n" +
                    "    return length(u)-r;\n" +
                    "}",
            "float sdRectangle(vec2 u, vec2 halfSize) {\n" +
                    "    u = abs(u)-halfSize;\n" +
                    "    return (u.x>=0. && u.y>=0.) ? length(u) : max(u.x, u.y);\n" +
                    "}",
            "float sdEquiTriangle(vec2 u) {\n" +
                    "    u.x = abs(u.x) - 1.;\n" +
                    "    u.y = u.y + 1./SQRT3;\n" +
                    "    if (u.x+SQRT3*u.y>0.) u = vec2(u.x-SQRT3*u.y, -SQRT3*u.x-u.y)/2.;\n" +
                    "    u.x -= clamp(u.x, -2., 0.);\n" +
                    "    return -length(u) * sign(u.y);\n" +
                    "}",
            "float sdVesica(vec2 u, float r, float d) {\n" +
                        "    u = abs(u);\n" +
                        "    float b = sqrt(r*r - d*d);\n" +
                        "    return ((u.y - b)*d > u.x*b) ? length(u - vec2(0.0,b)) : length(u - vec2(-d,0.0))-r;\n" +
                        "}",
            "float sdTriangle(vec2 u, int spikeCount, float bigR, float smallR) {\n" +
                    "    float pAng = PI2 / float(spikeCount);\n" +
                    "    float pAng_2 = pAng * .5;\n" +
                    "    float ang = atan(u.x, u.y);\n" +
                    "    ang = abs(mod(ang, pAng) - pAng_2);\n" +
                    "    u = length(u) * vec2(cos(ang), sin(ang));\n" +
                    "    vec2 a = vec2(bigR, 0.);\n" +
                    "    vec2 b = smallR*vec2(cos(pAng_2), sin(pAng_2));\n" +
                    "    vec2 ba = b-a;\n" +
                    "    vec2 ua = u-a;\n" +
                    "    float side = dot(ua, vec2(-ba.y, ba.x)); \n" +
                    "    float h = clamp(dot(ua, ba)/dot(ba, ba), 0., 1.);\n" +
                    "    float d = length(ua - ba*h);\n" +
                    "    return side<0.0 ? d : -d;    \n" +
                    "}",
            "float sdStar(vec2 u, int spikeCount, float r, float m) {\n" +
                        "    float an = PI/float(spikeCount);\n" +
                        "    float en = PI/m;  \n" +
                        "    vec2  acs = vec2(cos(an),sin(an));\n" +
                        "    vec2  ecs = vec2(cos(en),sin(en));\n" +
                        "\n" +
                        "    float bn = mod(atan(u.x,u.y),2.0*an) - an;\n" +
                        "    u = length(u)*vec2(cos(bn),abs(sin(bn)));\n" +
                        "    u -= r*acs;\n" +
                        "    u += ecs*clamp(-dot(u,ecs), 0.0, r*acs.y/ecs.y);\n" +
                        "    return length(u)*sign(u.x);\n" +
                        "}                    ",
            "float sdHeart(vec2 u) {\n" +
                        "    u.x = abs(u.x);\n" +
                        "\n" +
                        "    if (u.y+u.x>1.0) return sqrt(dot2(u-vec2(0.25, 0.75))) - sqrt(2.0)/4.0;\n" +
                        "    return sqrt(min(dot2(u-vec2(0.0, 1.0)), dot2(u-0.5*max(u.x+u.y,0.0)))) * sign(u.x-u.y);\n" +
                        "}            ",
            "float sdUnevenCapsule( vec2 p, float r1, float r2, float h ) {\n" +
                        "    p.x = abs(p.x);\n" +
                        "    float b = (r1-r2)/h;\n" +
                        "    float a = sqrt(1.0-b*b);\n" +
                        "    float k = dot(p,vec2(-b,a));\n" +
                        "    if (k < 0.0) return length(p) - r1;\n" +
                        "    if (k > a*h) return length(p-vec2(0.0,h)) - r2;\n" +
                        "    return dot(p, vec2(a,b) ) - r1;\n" +
                        "}      ",
            "vec3 crissCross(vec2 u, float thicknessX, float thicknessY,\n" +
                        "    bool horOver, float top, float right, float bottom, float left) {\n" +
                        "    float dx = abs(u.x) - thicknessX;\n" +
                        "    float dy = abs(u.y) - thicknessY;\n" +
                        "\n" +
                        "    if (horOver) {\n" +
                        "        if (dy<0.0) {\n" +
                        "            float shadow = min(1.0-right - u.x, u.x - (-1.0+left));\n" +
                        "            return vec3(1.0, shadow, u.y);\n" +
                        "        }\n" +
                        "        else if (dx<0.0) {\n" +
                        "            float shadow = min(dy, min(1.0-top - u.y, u.y - (-1.0+bottom)));\n" +
                        "            return vec3(0.0, shadow, u.x);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    else {\n" +
                        "        if (dx<0.0) {\n" +
                        "            float shadow = min(1.0-top - u.y, u.y - (-1.0+bottom));\n" +
                        "            return vec3(0.0, shadow, u.x);\n" +
                        "        }\n" +
                        "        else if (dy<0.0) {\n" +
                        "            float shadow = min(dx, min(1.0-right - u.x, u.x - (-1.0+left)));\n" +
                        "            return vec3(1.0, shadow, u.y);\n" +
                        "        }\n" +
                        "    }\n" +
                        "    return vec3(-1.0, 0.0, 0.0);\n" +
                        "}",
            "float opSdUnion( float d1, float d2 ) { return min(d1,d2); }",
            "float opSdSubtraction( float d1, float d2 ) { return max(-d1,d2); }",
            "float opSdIntersection( float d1, float d2 ) { return max(d1,d2); }",

            "float sdTorus( vec3 p, float R, float rb ) {\n" +
                        "  vec2 q = vec2(length(p.xy)-R,p.z);\n" +
                        "  return length(q)-rb;\n" +
                        "}",
            "float sdSegment3(vec3 u, vec3 a, vec3 b) {\n" +
                        "    vec3 ua = u-a;\n" +
                        "    vec3 ba = b-a;\n" +
                        "    float h = clamp(dot(ua, ba)/dot(ba, ba), 0., 1.);\n" +
                        "    return length(ua - ba*h);\n" +
                        "}",
            "float sdBox( vec3 p, vec3 b ) {\n" +
                    "  vec3 q = abs(p) - b;\n" +
                    "  return length(max(q,0.0)) + min(max(q.x,max(q.y,q.z)),0.0);\n" +
                    "}",
            "float sdCylinder( vec3 p, float r, float h ) {\n" +
                "  vec2 d = vec2( length(p.xy)-r, abs(p.z) - h );\n" +
                "  return min(max(d.x,d.y),0.0) + length(max(d,0.0));\n" +
                "}",
            "float sdPyramid( vec3 p, float h) {\n" +
                "  float m2 = h*h + 0.25;\n" +
                "\n" +
                "  p.xz = abs(p.xz);\n" +
                "  p.xz = (p.z>p.x) ? p.zx : p.xz;\n" +
                "  p.xz -= 0.5;\n" +
                "\n" +
                "  vec3 q = vec3( p.z, h*p.y - 0.5*p.x, h*p.x + 0.5*p.y);\n" +
                "\n" +
                "  float s = max(-q.x,0.0);\n" +
                "  float t = clamp( (q.y-0.5*p.z)/(m2+0.25), 0.0, 1.0 );\n" +
                "\n" +
                "  float a = m2*(q.x+s)*(q.x+s) + q.y*q.y;\n" +
                "  float b = m2*(q.x+0.5*t)*(q.x+0.5*t) + (q.y-m2*t)*(q.y-m2*t);\n" +
                "\n" +
                "  float d2 = min(q.y,-q.x*m2-q.y*0.5) > 0.0 ? 0.0 : min(a,b);\n" +
                "\n" +
                "  return sqrt( (d2+q.z*q.z)/m2 ) * sign(max(q.z,-p.y));\n" +
                "}\n",
            "float sdOctahedron(vec3 p, float s) {\n" +
                "    p = abs(p);\n" +
                "    float m = p.x+p.y+p.z-s;\n" +
                "    vec3 q;\n" +
                "    if (3.*p.x < m) q = p.xyz;\n" +
                "    else if (3.*p.y < m) q = p.yzx;\n" +
                "    else if (3.*p.z < m) q = p.zxy;\n" +
                "    else return m*0.57735027;\n" +
                "    float k = clamp(0.5*(q.z-q.y+s),0.0,s); \n" +
                "    return length(vec3(q.x,q.y-s+k,q.z-k)); \n" +
                "}",

            "vec2 projEquirectangular(vec3 dir) {\n" +
                "    vec3 u = normalize(dir);\n" +
                "    float lambda = atan(u.z, u.x); // longitude\n" +
                "    float phi = asin(u.y); // latitude\n" +
                "    return vec2(lambda, phi);\n" +
                "}",
            "vec3 sphereIntersection(vec3 center, float radius, vec3 origin, vec3 dir) {\n" +
                "    vec3 relOrigin = origin-center;\n" +
                "    float a = dot(dir, dir);\n" +
                "    float b = 2.0*dot(dir, relOrigin);\n" +
                "    float c = dot(relOrigin, relOrigin) - radius*radius;\n" +
                "    float delta = b*b - 4.0*a*c;\n" +
                "    if (delta>=0.0) {\n" +
                "        float sqrtDelta = sqrt(delta);\n" +
                "        float l1 = (-b - sqrtDelta) / (2.0*a);\n" +
                "        float l2 = (-b + sqrtDelta) / (2.0*a);\n" +
                "        float l = l1>0.0 ? l1 : (l2>0.0 ? l2 : -1.0);\n" +
                "        if (l>0.0) {\n" +
                "            return origin + l*dir;\n" +
                "        }\n" +
                "    }\n" +
                "    return vec3(INF);\n" +
                "}",
            "vec3 sphereIntersectionWithNormedDir(vec3 center, float radius, vec3 origin, vec3 dir) {\n" +
                "    vec3 relOrigin = origin-center;\n" +
                "    float a = 1.0;\n" +
                "    float b = 2.0*dot(dir, relOrigin);\n" +
                "    float c = dot(relOrigin, relOrigin) - radius*radius;\n" +
                "    float delta = b*b - 4.0*a*c;\n" +
                "    if (delta>=0.0) {\n" +
                "        float sqrtDelta = sqrt(delta);\n" +
                "        float l1 = (-b - sqrtDelta) / (2.0*a);\n" +
                "        float l2 = (-b + sqrtDelta) / (2.0*a);\n" +
                "        float l = l1>0.0 ? l1 : (l2>0.0 ? l2 : -1.0);\n" +
                "        if (l>0.0) {\n" +
                "            return origin + l*dir;\n" +
                "        }\n" +
                "    }\n" +
                "    return vec3(INF);\n" +
                "}",
            "vec2 sphereIntersectionK(vec3 center, float radius, vec3 origin, vec3 dir) {\n" +
                "    vec3 relOrigin = origin-center;\n" +
                "    float a = dot(dir, dir);\n" +
                "    float b = 2.0*dot(dir, relOrigin);\n" +
                "    float c = dot(relOrigin, relOrigin) - radius*radius;\n" +
                "    float delta = b*b - 4.0*a*c;\n" +
                "    if (delta>=0.0) {\n" +
                "        float sqrtDelta = sqrt(delta);\n" +
                "        float l1 = (-b - sqrtDelta) / (2.0*a);\n" +
                "        float l2 = (-b + sqrtDelta) / (2.0*a);\n" +
                "        float l = l1>0.0 ? l1 : (l2>0.0 ? l2 : -1.0);\n" +
                "        return vec2(l1, l2);\n" +
                "    }\n" +
                "    return vec2(INF);\n" +
                "}",
            "vec3 planeIntersection(vec3 planePoint, vec3 normal, vec3 origin, vec3 dir) {\n" +
                "    vec3 relPlane = planePoint-origin;\n" +
                "    float div = dot(dir, normal);\n" +
                "    if (div==0.0) return vec3(INF);\n" +
                "    float k = dot(relPlane, normal) / div;\n" +
                "    return k>0.0 ? origin + dir * k : vec3(INF);\n" +
                "}",
            "float planeIntersectionK(vec3 planePoint, vec3 normal, vec3 origin, vec3 dir) {\n" +
                "    vec3 relPlane = planePoint-origin;\n" +
                "    float div = dot(dir, normal);\n" +
                "    if (div==0.0) return INF;\n" +
                "    float k = dot(relPlane, normal) / div;\n" +
                "    return k>0.0 ? k : INF;\n" +
                "}",
            "vec2 cylinderIntersectionK(float radius, vec3 origin, vec3 dir) {\n" +
                "    float a = dot(dir.xy, dir.xy);\n" +
                "    float b = 2. * dot(dir.xy, origin.xy);\n" +
                "    float c = dot(origin.xy, origin.xy) - radius*radius;\n" +
                "    vec2 k = solve2ndDegreePolynomial(a, b, c);\n" +
                "    return vec2(k.x<0.0 ? INF : k.x, k.y<0.0 ? INF : k.y);\n" +
                "}",
            "vec3 cubeIntersection(vec3 center, float radius, vec3 origin, vec3 dir) {\n" +
                "    vec3 relOrigin = origin-center;\n" +
                "    float kOut = INF;\n" +
                "    float kIn = 0.0;\n" +
                "    if (dir.x!=0.0) {\n" +
                "        float k1 = -(relOrigin.x-radius)/dir.x;\n" +
                "        float k2 = -(relOrigin.x+radius)/dir.x;\n" +
                "        kIn = max(kIn, min(k1, k2));\n" +
                "        kOut = min(kOut, max(k1, k2));\n" +
                "    }\n" +
                "    else if (abs(relOrigin.x)>radius) return vec3(INF, INF, INF);\n" +
                "\n" +
                "    if (dir.y!=0.0) {\n" +
                "        float k1 = -(relOrigin.y-radius)/dir.y;\n" +
                "        float k2 = -(relOrigin.y+radius)/dir.y;\n" +
                "        kIn = max(kIn, min(k1, k2));\n" +
                "        kOut = min(kOut, max(k1, k2));\n" +
                "    }\n" +
                "    else if (abs(relOrigin.y)>radius) return vec3(INF, INF, INF);\n" +
                "\n" +
                "    if (dir.z!=0.0) {\n" +
                "        float k1 = -(relOrigin.z-radius)/dir.z;\n" +
                "        float k2 = -(relOrigin.z+radius)/dir.z;\n" +
                "        kIn = max(kIn, min(k1, k2));\n" +
                "        kOut = min(kOut, max(k1, k2));\n" +
                "    }\n" +
                "    else if (abs(relOrigin.z)>radius) return vec3(INF, INF, INF);\n" +
                "\n" +
                "//    if (k1>k2) return vec3(INF, INF, INF);\n" +
                "//    return origin + k1*dir;\n" +
                "    float k = kIn>0.0 ? kIn : kOut;\n" +
                "    if (k<=0.0 || kOut<kIn) return vec3(INF, INF, INF);\n" +
                "    vec3 inters = origin + k*dir;\n" +
                "//    float err = 0.00001;\n" +
                "//    if (kIn<=0.0 || abs(inters.x-center.x)>radius+err || abs(inters.y-center.y)>radius+err || abs(inters.z-center.z)>radius+err) return vec3(INF, INF, INF);\n" +
                "    return inters;\n" +
                "}            ",
            "bool segmentIntersects(vec2 sa, vec2 sb, vec2 ta, vec2 tb) {\n" +
                    "    float d = (tb.y-ta.y)*(sb.x-sa.x)-(tb.x-ta.x)*(sb.y-sa.y);\n" +
                    "    float u = (tb.x-ta.x)*(sa.y-ta.y)-(tb.y-ta.y)*(sa.x-ta.x);\n" +
                    "    float v = (sb.x-sa.x)*(sa.y-ta.y)-(sb.y-sa.y)*(sa.x-ta.x);\n" +
                    "    if (d<0.0) {\n" +
                    "        u = -u;\n" +
                    "        v = -v;\n" +
                    "        d = -d;\n" +
                    "    }\n" +
                    "    return (0.0<u && u<d) && (0.0<v && v<d);\n" +
                    "}",
            "vec2 getLineIntersection(vec2 sa, vec2 sb, vec2 ta, vec2 tb) {\n" +
                        "    float sdx = sb.x - sa.x;\n" +
                        "    float sdy = sb.y - sa.y;\n" +
                        "    float tdx = tb.x - ta.x;\n" +
                        "    float tdy = tb.y - ta.y;\n" +
                        "\n" +
                        "    float determinant = sdy * tdx - sdx * tdy;\n" +
                        "    if (determinant == 0.0) return vec2(INF);\n" + // no intersection
                        "\n" +
                        "    float k2 = ((sa.x - ta.x) * sdy + (ta.y - sa.y) * sdx) / determinant;\n" +
                        "    return vec2(ta.x + k2 * tdx, ta.y + k2 * tdy);\n" +
                        "}",
            "vec2 getSegmentIntersection(vec2 sa, vec2 sb, vec2 ta, vec2 tb) {\n" +
                "    return segmentIntersects(sa, sb, ta, tb) ? getLineIntersection(sa, sb, ta, tb) : vec2(INF);\n" +
                "}               ",
            "float starFlare(vec2 uv, float pixel) {\n" +
                "    uv = abs(uv);\n" +
                "    float spike = uv.y>uv.x ? (log(max((uv.x+pixel), 0.001))-log(max((uv.x-pixel), 0.001))) / uv.y\n" +
                "            : (log(max((uv.y+pixel), 0.001))-log(max((uv.y-pixel), 0.001))) / uv.x;\n" +
                "    return spike;\n" +
                "}",
            "float star(vec2 uv, float pixel, float center, float flare1, float flare2) {\n" +
                "    mat2 rot45 = mat2(SQRT2_2, SQRT2_2, -SQRT2_2, SQRT2_2);\n" +
                "    return center/pow(length(uv), 2.) + flare1*starFlare(uv, pixel) + flare2*starFlare(rot45*uv, pixel);\n" +
                "}"

        ) ) {
            // Registers each helper string through ShaderIncludes.addFunctionNoDeps, one call per
            // string. Many helpers call others or use names defined above: tintColor uses rgbToHsl
            // and hslToRgb, perlinNoise uses smix and dotGridGradient, star uses starFlare, the
            // tile functions return the structs, and the intersection code returns INF. blend
            // switches on mode: 1 adds, 2 multiplies, 3 subtracts, 4 takes the absolute difference
            // and 5 divides, each with alpha averaged; 10 and 11 return the per-channel max or min
            // of the whole colors, and any other mode returns b. mixColors weights color by alpha
            // unless the mixed alpha is zero.
            ShaderIncludes.addFunctionNoDeps(ShaderBuilder.defaultIncludes, func)
        }



        // include texture transform functions
        for (i in 0 until 10) {
            // Builds proj0 through proj9, one per texture slot. Each maps a 2D coordinate through
            // the u_Tex<i>Transform uniform as a homogeneous point (coord, 1.0) and keeps the
            // first two components. For i = 3 the text becomes vec2 proj3(vec2 coord) { return
            // vec2(u_Tex3Transform * vec3(coord, 1.0)); }. The function text declares no uniform,
            // so a shader that calls proj<i> has to declare u_Tex<i>Transform itself. trimIndent
            // strips the shared indentation of the raw string first.
            val func = """
                vec2 proj$i(vec2 coord) {
                    return vec2(u_Tex${i}Transform * vec3(coord, 1.0));
                }
            """.trimIndent()
            // Each proj function goes in with an empty set as its second argument, the same
            // argument the structs receive.
            registry.addFunction(func, emptySet<String>())
        }



        // driving code
        renderState = RenderState()
        // The handler is created before the cache so that the cache can be added to its listeners
        // right after both exist.
        resources = MemoryHandler(context)
        // The cache is also built from the context; its limits are set a few lines below, before
        // the Computer is made.
        memoryMonitor = ModalCache(context)
        // Adding the cache as a listener links the two, so the handler reaches the cache through
        // its listener list.
        resources.listeners.add(memoryMonitor)
        // Measures device memory and derives every budget from it: one set for the cache limits
        // and, when the context is the main activity, one for the texture manager.
        run monitor@ {
            // Asking for ACTIVITY_SERVICE returns the ActivityManager; the cast names that type so
            // getMemoryInfo can fill a MemoryInfo.
            val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val mi = MemoryInfo()
            am.getMemoryInfo(mi)
            // MemoryInfo.totalMem is the device's total RAM in bytes, not the app's heap.
            val memoryInBytes = mi.totalMem
            // On API 26 (Android O) and later the overall budget is a tenth of device RAM; before
            // that it is 60% of the largest heap the runtime allows, Runtime.maxMemory(). Example:
            // 4 GiB of RAM (4,294,967,296 bytes) on API 26 gives 429,496,729 bytes, while a 256
            // MiB heap on an older device gives 268,435,456 × 0.6 = 161,061,273 once toLong
            // truncates.
            val availableMaxBytes = if (SDK_INT >= Build.VERSION_CODES.O) {
                memoryInBytes / 10
            } else {
                (Runtime.getRuntime().maxMemory() * .6).toLong() // 60% maximum
            }
            // The cache and render shares both use this divisor on every API level, so each is a
            // tenth of device RAM: 429,496,729 bytes in the 4 GiB example. That equals the overall
            // budget on newer devices, but on older ones the shares can differ from it.
            val usageFactor = 10
            // Long division drops the remainder: 4,294,967,297 bytes would still give 429,496,729.
            val cacheMemory = memoryInBytes/usageFactor
            // Uses the same divisor as the cache share, so the two values are always equal.
            val renderMemory = memoryInBytes/usageFactor
            // Logs the total and the three derived budgets under the EngineModel tag; the message
            // is given as a lambda, so the string is built only when AppLogger calls that lambda.
            AppLogger.d("EngineModel") {
                "totalMem=$memoryInBytes available=$availableMaxBytes cache=$cacheMemory render=$renderMemory"
            }
            // MemoryUsageMap takes the overall budget first, then the cache share, then the render
            // share. All three are Long, so swapping two arguments would still compile and would
            // only show up as swapped limits.
            memoryMonitor.maxSizes = MemoryUsageMap(availableMaxBytes, cacheMemory, renderMemory)
            (context as? MainActivity)?.viewModel?.renderContext?.textureManager?.let { sceneRenderer ->
                sceneRenderer.totalMemory = availableMaxBytes
                // This block runs only when the context is MainActivity and its viewModel,
                // renderContext and textureManager are all non-null; otherwise the texture budget
                // keeps whatever values it had. The renderer's limit is half the overall budget:
                // 214,748,364 bytes in the 4 GiB example.
                val renderMemoryMaxBytesToAllowed = (availableMaxBytes * .5).toLong()
                // The limit property is assigned before updateLimit is called with the same value,
                // so both hold one number.
                sceneRenderer.budget.limit = renderMemoryMaxBytesToAllowed
                sceneRenderer.budget.updateLimit(renderMemoryMaxBytesToAllowed)
                // total holds the whole budget, twice the limit, as totalMemory does above.
                sceneRenderer.budget.total = availableMaxBytes
                if (availableMaxBytes < sceneRenderer.budget.limit) {
                    sceneRenderer.budget.limit = availableMaxBytes
                    sceneRenderer.budget.updateLimit(availableMaxBytes)
                }
            }
        }
        // Created after the memory setup and before the Computer, which is the only place this
        // class passes it.
        storage = RetrieverMediaProvider(context)
        // Arguments go by position: memory handler, media provider, render state, environment,
        // cache and message handler. The message handler reaches the pipeline only through this
        // call; the engine does not keep a reference to it.
        pipeline = Computer(resources, storage, renderState, env, memoryMonitor, messageHandler)

        // Starts empty, and nothing in this class adds to it. Keys are of type Any and each maps
        // to a list of callbacks taking a nullable value, so several listeners can share one key.
        entries = mutableMapOf()
        // Uses the Default dispatcher, a shared thread pool for CPU work. This scope is separate
        // from pipeline.scope, so the cancellation in stopRender leaves coroutines started here
        // running.
        scope = CoroutineScope(Dispatchers.Default)
    }

    /** Drops every cached value, then renders the model again. */
    fun clearCache(model: EditorViewModel2) {
        // Each of the three kinds, RAM, storage and texture, is evicted with the same 0.0 and true
        // arguments that restartRender uses for textures alone. The evictions come before the
        // editor action, so the render that follows finds the cache already emptied.
        memoryMonitor.evict(RamModality.instance, 0.0, true)
        memoryMonitor.evict(StorageType.INSTANCE, 0.0, true)
        memoryMonitor.evict(TextureType.INSTANCE, 0.0, true)
        // An EditorAction is built on the model with code 15 and invoked at once; it runs only
        // after all three evict calls have returned.
        EditorAction(model, 15).invoke()
    }

    /** Tells the user how much memory the app and its cache take: an alert of the editor's list, which its screen shows. */
    fun showMemory(editor: EditorViewModel) {
        // Heap in use is the heap the runtime has claimed minus its free part: 64 MiB claimed with
        // 24 MiB free reports 40 MiB. maxMemory below is the ceiling the heap may grow to, so the
        // message reads as used out of maximum.
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        // The alert goes onto the editor's redoStack list. Its text joins both byte counts,
        // formatted by FormatUtils.formatBytes, with the cache's entry count and its usage, which
        // string concatenation turns into text through toString.
        editor.redoStack.add(
            Alert("Memory: " + FormatUtils.formatBytes(used) + " of " + FormatUtils.formatBytes(runtime.maxMemory()) +
                ", cache: " + memoryMonitor.count + " values " + memoryMonitor.usage)
        )
    }

    /** Stops the evaluations under way; the computer's worker, one of the scope's jobs, starts again for the next tasks. */
    fun stopRender() {
        // cancelChildren cancels every child job of the scope's Job but not that Job itself, so
        // the scope stays active and can launch again right after. Cancelling the scope itself
        // would instead make the launch below start already cancelled.
        pipeline.scope.coroutineContext.cancelChildren()
        // The new coroutine runs expr.Effect(pipeline, null) as its body, passed as the block
        // argument of launch. It has to be launched after the cancellation, or it would be
        // cancelled along with the old children.
        pipeline.scope.launch(block = expr.Effect(pipeline, null))
    }

    /** Stops the evaluations under way and drops their cached textures, so the next render starts afresh. */
    fun restartRender() {
        // Cancellation and relaunch happen first, and the eviction only afterwards.
        stopRender()
        // Only the texture kind is evicted here. RAM and storage entries stay, unlike in
        // clearCache, and no render is started by this method.
        memoryMonitor.evict(TextureType.INSTANCE, 0.0, true)
    }

    /** A new resolution makes the textures of the old one useless: renders start afresh. */
    fun changeResolution() = restartRender()
}
