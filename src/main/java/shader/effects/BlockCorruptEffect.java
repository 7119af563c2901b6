/*
 * Builds a glitch procedure that splits the image into a 160 by 80 grid of blocks and numbers them
 * row by row. It then replaces the colour inside a few pseudo-random runs of block indices. The
 * constructor declares mode, count, seed and two transform parameters. createEffect defines the
 * procedure and offers presets, some of which turn the grid nearly a quarter turn through
 * modelTransform. getShaderSource holds the main GLSL function and getExtraInputs adds the
 * getIndex helper that function calls, so the two strings must change together.
 */
package shader.effects;

import collections.MapUtils;

import common.Flow;

import app.ui2.ComposeHelpersKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

import billing.Availability;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.imagefx.ui.UiUtilsKt;

public final class BlockCorruptEffect extends GLImageProcedure implements EffectMaker {

  public static final BlockCorruptEffect INSTANCE = new BlockCorruptEffect();

  public BlockCorruptEffect() {
    // The mode extras label the integers 0 to 3, which are exactly the values the shader's mode
    // branches test. Any other mode falls through every branch, so pixels inside a band keep their
    // input colour.
    super(EffectParameters.imageSources,
        EffectParameters.modeParam.withExtras(MapUtils.mapOf(new Flow[] { new Flow(0, "Black&White"), new Flow(1, "Color"), new Flow(2, "Channel"), new Flow(3, "Position") })),
        EffectParameters.countParam.withValueOf(3),
        EffectParameters.randomSeedParam.withValueOf(2.33),
        ColumnLayout.withScale(0.1, EffectParameters.objectTransformParam),
        EffectParameters.modelTransformParam
        );
  }

  @Override
  public Effect createEffect(EffectModel model) {
    model.defineValue(this, "block-corrupt");

    // The first preset passes no :mode and so runs with the parameter's default. The vertical
    // presets use a modelTransform whose upper-left 2x2 block is a rotation by nearly a quarter
    // turn, plus an objectTransform scaled to 0.2.
    return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
        new Variant("color", "(block-corrupt source1)", false, true, false, false, 52),
        new Variant("black and white", "(block-corrupt source1 :mode 0)", false, false, false, false, 60),
        new Variant("channel", "(block-corrupt source1 :mode 2)", false, false, false, false, 60),
        new Variant("position", "(block-corrupt source1 :mode 3)", false, false, false, false, 60),
        new Variant("color (vert.)", "(block-corrupt source1 :modelTransform (mat3 (vec3 0.00233108 0.99999213 0.0) (vec3 -0.99999213 0.00233108 0.0) (vec3 0.0 0.0 1.0)) :objectTransform (mat3 (vec3 0.2 0.0 0.0) (vec3 -0.0 0.2 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
        new Variant("b&w (vert.)", "(block-corrupt source1 :mode 0 :modelTransform (mat3 (vec3 0.00233108 0.99999213 0.0) (vec3 -0.99999213 0.00233108 0.0) (vec3 0.0 0.0 1.0)) :objectTransform (mat3 (vec3 0.2 0.0 0.0) (vec3 -0.0 0.2 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
        new Variant("channel (vert.)", "(block-corrupt source1 :mode 2 :modelTransform (mat3 (vec3 0.00233108 0.99999213 0.0) (vec3 -0.99999213 0.00233108 0.0) (vec3 0.0 0.0 1.0)) :objectTransform (mat3 (vec3 0.2 0.0 0.0) (vec3 -0.0 0.2 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
        new Variant("position (vert.)", "(block-corrupt source1 :mode 3 :modelTransform (mat3 (vec3 0.00233108 0.99999213 0.0) (vec3 -0.99999213 0.00233108 0.0) (vec3 0.0 0.0 1.0)) :objectTransform (mat3 (vec3 0.2 0.0 0.0) (vec3 -0.0 0.2 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60),
        new Variant("preview", "(block-corrupt source1 :mode 0 :objectTransform (mat3 (vec3 0.40841517 0.0 0.0) (vec3 0.0 0.40841517 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, true, 28)
    ));
  }

  @Override
  public String getName2() {
    return ComposeHelpersKt.getClassName(this);
  }

  @Override
  public Availability getPriceTier() {
    return Availability.Free;
  }

  @Override
  public void applyEffect(Effect me, EffectModel model) {
    ComposeHelpersKt.handleEffect(me, model);
  }

  @Override
  public boolean isLocked() {
    return true;
  }

  /**
   * Each of the count iterations draws a seeded pair rnd and marks a band of indices around offset
   * + rnd.x·blocks. The band's half-width is |rnd.y|·blocks·scale, or 0.5 (one block) when rnd.x <
   * -0.5 + 0.1·i. The first band containing the pixel returns at once, so later bands never
   * override it. Mode 0 picks one of nine black-and-white patterns by floor(mod(rnd.x·15, 9)), and
   * mode 1 swaps channels with a code derived from rnd.x. Modes 2 and 3 resample one channel, or
   * the whole colour, from pos shifted by fract(rnd·10)·2 - 1, which lies in [-1, 1) per axis.
   */
  @Override
  public String getShaderSource(Environment2 environment) {
    // blockSize is dim / (160, 80), so the grid has 160 columns and 80 lines whatever the aspect
    // ratio: a square source gives blocks of 0.0125 by 0.025 and blocks = 12800. uv.y is wrapped
    // into [-3, 3) and the seed rises by one per window of height 6, so uv.y = 4 is indexed as -2
    // with seed + 1. offset centres the bands at blocks/2 and shifts them with objectTransform's
    // translation column.
    return """
        vec4 blockBW(vec2 pos, vec2 outPos, int mode, int count, float randomSeed, vec2 sourceDim, mat3 objectTransform, mat3 modelTransform) {
            vec4 inCol = __source__(pos);
            vec4 outCol = inCol;
       \s
            float ratio = sourceDim.x/sourceDim.y;
            vec2 dim = vec2(2.0*ratio, 2.0);
            vec2 blockSize = dim / vec2(160.0, 80.0);
            float columns = dim.x/blockSize.x;
            float lines = dim.y/blockSize.y;
            float blocks = columns*lines;
            vec2 uv = tf(inverse(modelTransform), pos);
           \s
            float index = getIndex(vec2(uv.x, mod(uv.y+3.0, 6.0)-3.0), blockSize, dim);
            randomSeed += floor((uv.y+3.0)/6.0); // every vert. window of height 6 has a different random seed
//            float index = getIndex(uv, blockSize, dim);
       \s
//            mat3 invModelTransform = inverse(modelTransform);
            float offset = objectTransform[2][0]*0.5*columns + objectTransform[2][1]*0.5*lines*columns + 0.5*blocks;
            float scale = length(objectTransform[0].xy);
               \s
            for(int i=0; i<count; ++i) {
                vec2 rnd = sineSurfaceRand2Seeded(vec2(10.0-float(i), 15.0+5.0*float(i)), randomSeed+4.46);
                float center = offset + rnd.x*blocks;
                float bSize = (rnd.x<-0.5+float(i)*0.1)? 0.5 : abs(rnd.y)*blocks*scale;
                float ind1 = center-bSize;
                float ind2 = center+bSize;
       \s
                bool inside = (index>=ind1 && index<=ind2);
                if (inside) {
                    if (mode==0) { // BW
                        float subMode = floor(mod(rnd.x*15.0, 9.0));
                        float g = 0.0;
                        if (subMode==0.0) {
                            g = fract(rand2relSeeded(floor(uv*320.0), randomSeed).x) > 0.5 ? 1.0 : 0.0;
                        }
                        else if (subMode==1.0) {
                            g = fract(rand2relSeeded(floor(uv*160.0), randomSeed).x) > 0.5 ? 1.0 : 0.0;
                        }
                        else if (subMode==2.0) {
                            g = fract(uv.x*40.0)>0.5 ? 1.0 : 0.0;
                        }
                        else if (subMode==3.0) {
                            g = fract(uv.x*80.0)>0.5 ? 1.0 : 0.0;
                        }
                        else if (subMode==6.0) {
                            g = fract(uv.x*80.0)>length(inCol.rgb)/1.7 ? 1.0 : 0.0;
                        }
                        else if (subMode==7.0) {
                            g = fract(uv.x*10.0)<length(inCol.rgb)/1.7 ? 1.0 : 0.0;
                        }
                        else if (subMode==4.0) {
                            g = mod((fract(uv.x*80.0)>0.5 ? 1.0 : 0.0) + (fract(uv.y*40.0)>0.5 ? 1.0 : 0.0), 2.0);
                        }
                        else if (subMode==5.0) {
                            g = fract(rand2relSeeded(floor(uv*160.0), randomSeed).x) < length(inCol.rgb)/1.7 ? 1.0 : 0.0;
                        }
                        else {
                            g = mod((fract(uv.x*40.0)>0.5 ? 1.0 : 0.0) + (fract(uv.y*20.0)>0.5 ? 1.0 : 0.0), 2.0);
                        }
                        outCol = vec4(g, g, g, 1.0);
                    }
                    else if (mode==1) { // color = channel swap
                        float mode = (rnd.x+0.5)*4096.0;
                        outCol = swapRGBHSL(outCol, mode);
                    }
                    else if (mode==2) { // channel+pos
                        int channel = int(mod(rnd.x*100.0, 3.0));
                        vec2 delta = fract(rnd*10.0)*2.0-vec2(1.0, 1.0);
                        outCol[channel] = __source__(pos+delta)[channel];
                    }
                    else if (mode==3) { // pos
                        vec2 delta = fract(rnd*10.0)*2.0-vec2(1.0, 1.0);
                        outCol = __source__(pos+delta);
                    }
                   \s
                    return outCol;
                }
            }
       \s
            return inCol;
        }           \s""";
}

  @Override
  public List getExtraInputs() {
    // getIndex counts from zero at the lower-left corner of the area from -dim/2 to dim/2. With
    // 160 columns and 80 lines, pos = -dim/2 gives f = (-80, -40) and index 0, while pos = (0, 0)
    // gives 80 + 40·160 = 6480.
    return UiUtilsKt.singletonListOf( """
float getIndex(vec2 pos, vec2 blockSize, vec2 dim) {
    float columns = dim.x/blockSize.x;
    float lines = dim.y/blockSize.y;
    vec2 f = floor(pos/blockSize);
    return f.x+0.5*columns + (f.y+0.5*lines)*columns;
}""" );
  }

  /**
   * Returns the proxy that attachLicense builds for this same procedure at the Pro tier.
   */
  public final ProxyEffect getProEdition() {
    return ComposeHelpersKt.attachLicense(this, Availability.Pro);
  }
}
