/*
 * Registers, and supplies shader code for, a GPU effect that redraws the first image as circles,
 * using a second image as a packed table of circle positions. The constructor declares image
 * sources, source2, count (default 1), padding and thickness (default 0.0), and a border colour.
 * getShaderSource returns GLSL for circleListPainter, with RandomTilePlacer's maximum grid size
 * spliced in as the loop bound.
 */
package app.effects.circles;

import com.bravotec.pap2.effects.mosaic.RandomTilePlacer;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import runtime.Intrinsics;
import text.ExpressionParser;

public final class CircleListPainter extends GLImageProcedure implements EffectMaker {
   public static final CircleListPainter INSTANCE = new CircleListPainter();

   public CircleListPainter() {
      super(
         EffectParameters.imageSources,
         EffectParameters.source2,
         EffectParameters.countParam.withDefault(Integer.valueOf(1)),
         EffectParameters.paddingParam.withDefault(Double.valueOf(0.0)),
         EffectParameters.thicknessParam.withDefault(Double.valueOf(0.0)),
         EffectParameters.borderColorParam
      );
   }

   @Override
   public final Effect createEffect(EditSession model) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Records this procedure under circle-list-painter in the session and returns no Effect.
      // CircleMosaicEffect, by contrast, returns one built from code.
      model.defineValue(this, "circle-list-painter");
      return null;
   }

   @Override
   public final String getName2() {
      // Class.toString yields "class " plus the full name, for example class
      // app.effects.circles.CircleListPainter.
      String name = CircleListPainter.class.toString();
      Intrinsics.checkNotNullExpressionValue(name, "this.javaClass.toString()");
      return name;
   }

   @Override
   public final Availability getPriceTier() {
      return Availability.Free;
   }

   @Override
   public final void applyEffect(Effect effect, EditSession model) {
      Intrinsics.checkNotNullParameter(model, "model");
      // Only model is null-checked; effect is passed to handleEffect as given.
      ComposeHelpersKt.handleEffect(effect, model);
   }

   @Override
   public final boolean isLocked() {
      // Reports locked even though the price tier is Free; tiered wrappers come from variantFor.
      return true;
   }

   /**
    * The returned function first locates its cell. gridSize is max(1, sourceDim.x / sourceDim.y) /
    * 8. The grid's width and height come from the green and blue channels of source2's texel
    * (0,0), scaled by 255. The row read is cellX + gridWidth/2 + (cellY + gridHeight/2) *
    * gridWidth + 1. For example, a 10 by 10 grid at cell (0,0) reads row 56.
    */
   public final String getShaderSource(Environment2 engine) {
      RandomTilePlacer.INSTANCE.getClass();
      // In that row each circle takes two texels, read until one has alpha 0 or the spliced
      // maximum is reached. x, y and r are 16-bit signed values over 32768; bytes 192 and 0 give
      // 49152, minus 65536 is -16384, which is -0.5. When the aspect ratio exceeds 1, centre and
      // radius are scaled by it, and the last circle containing pos wins. Its radius is shrunk by
      // padding, and thickness sets the border. The centre's source colour is drawn inside that
      // border, antialiased over half a pixel, on black.
      return ExpressionParser.trimIndent("\n        vec4 circleListPainter(vec2 pos, vec2 outPos, vec2 sourceDim, vec2 source2Dim, vec2 outDim, int count, float padding, float thickness, vec4 borderColor) {\n            // from sourceDim determine gridSize\n            //return __source2__(pos*2.0);\n            float ar = sourceDim.x / sourceDim.y;\n            float pixel = 2.0/outDim.y;\n            float maxLen = max(1.0, ar);\n            float gridSize = maxLen / 8.0; // highly dependent on matching what RandomTilePlacer does...\n            \n            vec4 sizePix = __source2__texelFetch__(ivec2(0, 0)) * 255.0;\n//            vec4 sizePix = vec4(0.0, 0.03921568, 0.0, 0.03921568) * 255.0;\n//            float gridWidth = ceil((ar)/gridSize) * 2.;\n//            float gridHeight = ceil((1.0)/gridSize) * 2.;\n            float gridWidth = round(/*sizePix.r*256.0 +*/ sizePix.g);\n            float gridHeight = round(/*sizePix.b*256.0 +*/ sizePix.b);\n            \n            // which cell are we in => y\n            vec2 cell = vec2(floor(pos.x/gridSize), floor(pos.y/gridSize));\n            int y = int(cell.x+gridWidth/2. + (cell.y+gridHeight/2.)*gridWidth) + 1;\n            int xx = 0;\n            \n            \n            // read source2Dim line until alpha!=1.0, determining if we're in the circle\n            bool stop = false;\n            vec4 bkgCol = vec4(0.0, 0.0, 0.0, 1.0);\n            vec4 color = bkgCol;\n            vec3 bestCircle = vec3(0., 0., -1.);\n                        \n            while (!stop && xx<"
         + RandomTilePlacer.INSTANCE.getMaxGridSize()
         + ") { // highly dependent on MAX_CIRCLES_PER_CELL in RandomTilePlacer\n                vec4 first = __source2__texelFetch__(ivec2(xx*2, y))*255.0;\n                vec4 second = __source2__texelFetch__(ivec2(xx*2+1, y))*255.0;\n                stop = first.a==0.0;\n                if (!stop) {\n                    ++xx;\n                    float x = round(first.r)*256.0 + (first.g);\n                    if (x>=32768.) x = x-65536.;\n                    x /= 32768.;\n                    float y = round(first.b)*256.0 + (second.r);\n                    if (y>=32768.) y = y-65536.;\n                    y /= 32768.;\n                    float r = round(second.g)*256.0 + (second.b);\n                    if (r>=32768.) r = r-65536.;\n                    r /= 32768.;\n                    \n                    vec2 center = vec2(x, y);\n                    if (ar>1.0) { center *= ar; r *= ar; }\n                    vec2 delta = pos-center;\n                    if (dot(delta, delta) < r*r) {\n                        //color = __source__(center);\n                        bestCircle = vec3(center.x, center.y, r);\n                    }\n                }\n            }\n            \n            if (bestCircle.z>0.0) {\n                float trueRadius = (1.0-padding) * bestCircle.z;\n                float innerBorderRadius = (1.0-thickness) * trueRadius;\n                vec2 center = bestCircle.xy;\n                float d = length(pos-center);\n                float aar = pixel*0.5;\n                float k = smoothstep(trueRadius+aar, trueRadius-aar, d);\n                if (k==0.0) return bkgCol;\n                float kb = smoothstep(innerBorderRadius+aar, innerBorderRadius-aar, d);\n                vec4 centerCol = __source__(center);\n                vec4 circleCol = centerCol; \n                if (kb<1.0) {\n                    vec4 borderColor = mergeColor(centerCol, borderColor);\n                    circleCol = mix(borderColor, centerCol, kb);\n                }\n                return mix(bkgCol, circleCol, k);\n            }\n            else {\n                return bkgCol;\n            }\n            \n            \n//            if (gridHeight!=10. || gridWidth!=10.) {\n//                float scale = 15.;\n//                vec2 uv = pos * scale;\n//                vec2 u = fract(uv+0.5);\n//                vec2 dg =  abs(u-0.5);\n//                if (abs(uv.x - sizePix.g*scale)<0.1) return vec4(1.0, 0. ,0. ,1.0);\n//                float widx = round(uv.x)==gridWidth ? 0.08 : 0.033;\n//                float widy = round(uv.y)==gridHeight ? 0.08 : 0.033;\n//                if (dg.x<widx || dg.y<widy) return (round(uv.x)==0.0 || round(uv.y)==0.0) ? vec4(1., 1., 0, 1.) : vec4(1.);\n//                return vec4(0.0, 0.0, 1., 1.0);\n//            }\n//            if (float(y-1)>=source2Dim.y || float(y)<0.) return vec4(1.0, 1.0, 0., 1.0);\n//            return (xx==0) ? vec4(1.0, 0. ,0., 1.0) : color;\n            \n//            float g = float(xx)/20.0;\n//            return vec4(g, g, g, 1.0);\n            \n        }            \n        ");
   }

   /**
    * Wraps this procedure with the given tier through attachLicense; proVariant calls it with Pro.
    */
   public final ProxyEffect variantFor(Availability tier) {
      return ComposeHelpersKt.attachLicense(this, tier);
   }

   public final ProxyEffect proVariant() {
      return variantFor(Availability.Pro);
   }
}
