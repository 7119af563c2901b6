/*
 * Checkerboard-style pattern maker in which a 16-bit mode chooses which cells of each 4 by 4 block
 * take color2. The constructor declares four inputs: the mode, limited to 0 through 65535 with a
 * default of 42405, the two colors, and a view transform scaled by 0.1. createEffect registers the
 * name checkerboard with the session and builds a list of named presets. Each preset is an
 * expression in that name, and every preset except the default sets only :mode. getShaderSource
 * supplies the GLSL function that turns the mode bits into colors; the other members delegate to
 * EffectMakerDefaults or return fixed values.
 */
package app.pattern;

import app.compose.ColumnLayout;
import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.EffectMakerDefaults;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class CheckerboardPattern extends ShaderInputs implements EffectMaker {
    public static final CheckerboardPattern INSTANCE = new CheckerboardPattern();

    public CheckerboardPattern() {
        // 65535 is the largest value 16 bits can hold, one bit per cell of the 4 by 4 block the
        // shader reads. At 65535 every cell takes color2, and at 0 every cell takes color1.
        super(ColumnLayout.withRange(0.0, 65535.0, EffectParameters.modeParam).withValueOf(Double.valueOf(42405.0)), EffectParameters.color1.withValueOf(DefaultShape.firstColor), EffectParameters.color2.withValueOf(DefaultShape.secondColor), EffectParameters.viewTransform.withUniformScale(Double.valueOf(0.1d)));
    }

    @Override
    public final Effect createEffect(EditSession session) {
        // The name given here is the head of every preset expression below, and it is set before
        // those expressions are built.
        session.defineValue(this, "checkerboard");
        // Only the default entry leaves the mode at its constructor value, and it passes true as
        // its fourth argument and 52 as its last. Every other entry passes 60 as its last
        // argument, along with its own :mode value.
        return session.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(checkerboard)", false, true, false, false, 52), new Variant("plus", "(checkerboard :mode 42404)", false, false, false, false, 60), new Variant("elongated", "(checkerboard :mode 42325)", false, false, false, false, 60), new Variant("triangle", "(checkerboard :mode 38558)", false, false, false, false, 60), new Variant("dot", "(checkerboard :mode 1)", false, false, false, false, 60), new Variant("dot 2", "(checkerboard :mode 260)", false, false, false, false, 60), new Variant("dotted", "(checkerboard :mode 261)", false, false, false, false, 60), new Variant("one in four", "(checkerboard :mode 261)", false, false, false, false, 60), new Variant("squares", "(checkerboard :mode 51)", false, false, false, false, 60), new Variant("wave", "(checkerboard :mode 60)", false, false, false, false, 60), new Variant("wave 2", "(checkerboard :mode 2387)", false, false, false, false, 60), new Variant("wave 3", "(checkerboard :mode 2550)", false, false, false, false, 60), new Variant("line", "(checkerboard :mode 240)", false, false, false, false, 60), new Variant("crenel", "(checkerboard :mode 245)", false, false, false, false, 60), new Variant("bow", "(checkerboard :mode 267)", false, false, false, false, 60), new Variant("morse", "(checkerboard :mode 267)", false, false, false, false, 60), new Variant("jumper", "(checkerboard :mode 420)", false, false, false, false, 60), new Variant("V", "(checkerboard :mode 426)", false, false, false, false, 60), new Variant("inversion", "(checkerboard :mode 463)", false, false, false, false, 60), new Variant("inversion 2", "(checkerboard :mode 427)", false, false, false, false, 60), new Variant("inversion 3", "(checkerboard :mode 495)", false, false, false, false, 60), new Variant("inversion 4", "(checkerboard :mode 2415)", false, false, false, false, 60), new Variant("barb wire", "(checkerboard :mode 498)", false, false, false, false, 60), new Variant("barb wire 2", "(checkerboard :mode 2750)", false, false, false, false, 60), new Variant("four", "(checkerboard :mode 469)", false, false, false, false, 60), new Variant("dash", "(checkerboard :mode 2114)", false, false, false, false, 60), new Variant("stairs", "(checkerboard :mode 2254)", false, false, false, false, 60), new Variant("thick dash", "(checkerboard :mode 2358)", false, false, false, false, 60), new Variant("quarter", "(checkerboard :mode 2373)", false, false, false, false, 60), new Variant("venn", "(checkerboard :mode 2396)", false, false, false, false, 60), new Variant("burnout", "(checkerboard :mode 2409)", false, false, false, false, 60), new Variant("one up", "(checkerboard :mode 2454)", false, false, false, false, 60), new Variant("roads", "(checkerboard :mode 2319)", false, false, false, false, 60), new Variant("film", "(checkerboard :mode 2575)", false, false, false, false, 60), new Variant("antiquity", "(checkerboard :mode 2511)", false, false, false, false, 60), new Variant("X", "(checkerboard :mode 2586)", false, false, false, false, 60), new Variant("H", "(checkerboard :mode 2602)", false, false, false, false, 60), new Variant("corner", "(checkerboard :mode 2603)", false, false, false, false, 60), new Variant("buildings", "(checkerboard :mode 2607)", false, false, false, false, 60), new Variant("two up", "(checkerboard :mode 2645)", false, false, false, false, 60), new Variant("gradient", "(checkerboard :mode 2655)", false, false, false, false, 60), new Variant("cross-stitch", "(checkerboard :mode 2682)", false, false, false, false, 60), new Variant("T.", "(checkerboard :mode 2701)", false, false, false, false, 60), new Variant("bars", "(checkerboard :mode 2730)", false, false, false, false, 60), new Variant("offset bars", "(checkerboard :mode 2823)", false, false, false, false, 60), new Variant("offset bars 2", "(checkerboard :mode 2830)", false, false, false, false, 60), new Variant("towers", "(checkerboard :mode 2735)", false, false, false, false, 60), new Variant("H", "(checkerboard :mode 2746)", false, false, false, false, 60), new Variant("zipper", "(checkerboard :mode 2805)", false, false, false, false, 60), new Variant("fat S", "(checkerboard :mode 2871)", false, false, false, false, 60), new Variant("join hands", "(checkerboard :mode 2881)", false, false, false, false, 60)}));
    }

    @Override
    public final String getName2() {
        // The name and the effect application both come from the shared EffectMakerDefaults.
        return EffectMakerDefaults.getName2(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession editSession) {
        EffectMakerDefaults.applyEffect(effect, editSession);
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // The cell coordinate mod 4 gives an id from (0, 0) to (3, 3), and index = id.x + 4 * id.y
        // runs from 0 to 15. bit is bit number index of mode, and mix picks color1 for a 0 bit and
        // color2 for a 1 bit. Example: mode 1 has only bit 0 set, so only the cell with id (0, 0)
        // in each block takes color2. Mode 3 adds the cell with id (1, 0).
        return "vec4 cherckerboard(vec2 uv, vec2 outPos, int mode, vec4 color1, vec4 color2) {\n    float k = mod(floor(uv.x)+floor(uv.y), 2.0); \n    vec2 id = mod(floor(uv), 4.0);\n    float index = id.x+id.y*4.0;\n    float bit = mod(floor(float(mode)/pow(2.0, index)), 2.0);\n        \n    return mix(color1, color2, bit);\n    //return vec4(vec3(outPos.y), 1.);\n}\n";
    }
}
