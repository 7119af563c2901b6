/*
 * Rotates a source image by the viewTransform parameter in a GLSL function that branches on
 * rotateMode. buildOutputFrame sizes the output from an explicit aspect ratio, from the first
 * input's frame bounds (mapped through the view transform in mode 2), or from 1.0.
 * computeOutputFrame keeps that size and rebuilds the bounds symmetrically around the origin.
 * Before rendering, onPrepare sets the includedRect uniform; only mode 3 searches for a value, and
 * only the mode 3 shader branch reads it.
 */
package effects.rotate;

import billing.Availability;
import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.effect.GLImageProcedure;
import app.effect.ImageValue;
import app.effect.ImageView;
import app.effect.ShaderBuilder;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.imagefx.ui.UiUtilsKt;
import app.render.UniformVec2;
import app.ui.MultiTask;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.Value;
import linalg.Matrices;
import n6.b_2;
import app.ui2.e_2;
import app.ui2.s_2;
import app.ui2.v_2;
import parser.ExpressionParser;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import linalg.Mat3;
import linalg.Vector2;

import java.util.ArrayList;

/**
 * Rotation of the source by the view transform, with the modes of
 * {@link RotateModeOption}: normal, mirrored, outer crop and inner crop.
 */
public final class RotateSmartEffect extends GLImageProcedure implements EffectMaker  {

  public static final RotateSmartEffect INSTANCE = new RotateSmartEffect();

  /**
   * The env lookups of "rotateMode", "viewTransform" and "source" in the methods below read the
   * values of these parameters.
   */
  public RotateSmartEffect() {
    super(
        EffectParameters.imageSourceMapped.withFixedSize(),
        RotateModeOption.ROTATE_MODE,
        EffectParameters.colorOutParam.withDefault(DefaultShape.DEFAULT),
        EffectParameters.aspectRatioMapped,
        EffectParameters.viewTransformParam.withLabel("rotation only").withCount(50)
    );
  }

  @Override
  public Effect createEffect(EditSession model) {
    // Registers this procedure under the name "rotate" so that the returned code effect's
    // expression can refer to it.
    model.defineValue(this, "rotate");
    return model.createCodeEffect("(rotate source1)");
  }

  @Override
  public String getName2() {
    return app.ui2.ComposeHelpersKt.getClassName(this);
  }

  @Override
  public Availability getPriceTier() {
    return Availability.Free;
  }

  @Override
  public void applyEffect(Effect effect, EditSession model) {
    e_2.n1(effect, model);
  }

  @Override
  public EvalResult buildOutputFrame(
      ArrayList inputs,
      Double aspectRatio,
      int resolution,
      Environment2 env,
      EvalContext evalContext) throws EvalException {
    Dimension dim;
    // An explicit aspect ratio takes precedence, and the inputs are then ignored.
    if (aspectRatio!=null) {
      dim=b_2.Z(aspectRatio, resolution);
    } else if (!inputs.isEmpty() && inputs.get(0)!=null) {
      int rotateMode=env.getInt("rotateMode", 0);
      Object input=inputs.get(0);
      // The first input is cast to ImageView, so any other payload type throws ClassCastException
      // here.
      Bounds2D inputBounds=((ImageView)input).image.frame.bounds;
      // Outer crop returns the input bounds mapped through the view transform, or through the
      // identity when none is set. This lets the output frame grow rather than keep the source
      // frame.
      if (rotateMode==2) {
        Mat3 viewTransform=env.getMat3("viewTransform");
        if (viewTransform==null) viewTransform=Matrices.identity();
        Bounds2D smartBounds = ExpressionParser.transformBounds(viewTransform, inputBounds);
        AppLogger.INSTANCE.debugLazy("RotateSmart", new BoundsSupplier(smartBounds, 2));
        return new EvalResult(b_2.Z(smartBounds.getArea(), resolution).toSize(), smartBounds);
      }
      // Modes other than 2 keep the input's own bounds, and the output size is derived from their
      // getArea value.
      return new EvalResult(b_2.Z(inputBounds.getArea(), resolution).toSize(), inputBounds);
    } else {
      dim=b_2.Z(1.0, resolution);
    }
    // Only the aspect-ratio and no-input branches reach this point; both build a plain viewport
    // from dim.
    return EvalContext.createViewport(dim.width, dim.height);
  }

  @Override
  public EvalResult computeOutputFrame(ArrayList inputs, Double aspectRatio, int resolution, Environment2 env, EvalContext evalContext) throws EvalException {
    EvalResult evalResult=this.buildOutputFrame(inputs, aspectRatio, resolution, env, evalContext);
    Bounds2D bb=evalResult.bounds;
    // Bounds are rebuilt as x in [-a, a] and y in [-1, 1], where a is bb.getArea(). For example, a
    // = 1.5 gives (-1.5, -1, 1.5, 1). The size from buildOutputFrame is kept unchanged.
    Bounds2D expected = new Bounds2D(-(float) bb.getArea(), -1.0f, (float) bb.getArea(), 1.0f);
    Vector2 size = evalResult.size;

    return new EvalResult(size, expected);
  }

  @Override
  public boolean isLocked() {
    return true;
  }

  @Override
  public String getShaderSource(Environment2 env) {
    // bounds holds the larger absolute components of tf(viewTransform, ...) applied to the corners
    // (ratio, 1) and (ratio, -1). In modes 0 and 1, uv is tested against the source rectangle
    // [-ratio, ratio] x [-1, 1]; mode 0 merges colorOut outside it, while mode 1 samples the
    // source everywhere. Mode 3 samples at uv scaled by the y magnitude of tf(viewTransform,
    // includedRect). Mode 2 falls through, scales uv by bounds.y and merges colorOut outside the
    // source rectangle.
    return "        vec4 rotateSmart(vec2 uv, vec2 outPos, int rotateMode, vec2 sourceDim, vec2 includedRect, vec4 colorOut, mat3 viewTransform) {\n"
        + "            float ratio = sourceDim.x/sourceDim.y;\n"
        + "            vec2 boundA = abs(tf(viewTransform, vec2(ratio, 1.)));\n"
        + "            vec2 boundB = abs(tf(viewTransform, vec2(ratio, -1.)));\n"
        + "            vec2 bounds = vec2(max(boundA.x, boundB.x), max(boundA.y, boundB.y));\n"
        + "\n"
        + "            if (rotateMode<=1) {\n"
        + "                vec2 u = uv;\n"
        + "                bool inside = abs(u.x)<=ratio && abs(u.y)<=1.0; \n"
        + "                return (inside||rotateMode==1) ? __source__(uv) : mergeColor(__source__(uv), colorOut);//__source__(uv);\n"
        + "            }\n"
        + "            if (rotateMode==3) {\n"
        + "                vec2 bounds2 = abs(tf(viewTransform, includedRect));\n"
        + "                vec2 v = tf(viewTransform, uv)*bounds.y;\n"
        + "                vec2 delta = abs(abs(v)-bounds2);\n"
        + "                //if (min(delta.x, delta.y)<0.01) return vec4(1., 0., 0., 1.);\n"
        + "                vec2 u = uv  * abs(bounds2.y);\n"
        + "                return __source__(u);\n"
        + "            }\n"
        + "            \n"
        + "            vec2 u = uv * bounds.y;\n"
        + "            bool inside = abs(u.x)<=ratio && abs(u.y)<=1.0; \n"
        + "/*\n"
        + "      vec2 vert = tf(viewTransform, vec2(0., 1.));\n"
        + "      float vertLength = length(vert);\n"
        + "      vec2 v = tf(viewTransform, uv);\n"
        + "      //if (sdSegment(v, vec2(0.0), vert) < 0.01) return vec4(1., 1., 0., 1.);\n"
        + "//      vec2 iRect = vec2(-0.3, 1.); //includedRect;\n"
        + "      vec2 iRect = includedRect;\n"
        + "      if (length(u-iRect)<0.1) return vec4(0., 0.5, 1., 1.);\n"
        + "      vec2 uu = tf(viewTransform, u);\n"
        + "      vec2 tir = tf(viewTransform, iRect / bounds.y);\n"
        + "      \n"
        + "      if (abs(v.x)<abs(tir.x) && abs(v.y)<abs(tir.y)) return mergeColor(__source__(uv), vec4(.5, .5, 1., 0.2));\n"
        + "      \n"
        + "      //if (abs(uv.x)<abs(iRect.x)/ bounds.y && abs(uv.y)<abs(iRect.y)/ bounds.y) return mergeColor(__source__(uv), vec4(.5, .5, 1., 0.2));\n"
        + "      //if (sdSegment(uv, vec2(0.0), vec2(0., 1.)) < 0.01) return vec4(1., 0.0, 1., 1.);      \n"
        + "      //return vec4(fract(v), .5, 1.);\n"
        + "      //if (abs(v.x)<includedRect.x && abs(v.y)<includedRect.y) return vec4(1., 0., 0., 1.);\n"
        + "*/\n"
        + "            return inside ? __source__(uv) : mergeColor(__source__(uv), colorOut);\n"
        + "        }            ";
  }

  @Override
  public void onPrepare(ShaderBuilder builder, Environment2 env) throws EvalException {
    Object sourceValue=null;
    Value valueX=env.findVariable("source");
    if (valueX!=null) {
      // Status 2 aborts preparation with NOT_READY; any other status lets the payload be read as
      // it stands.
      int s=valueX.status;
      if (s==2) throw EvalException.NOT_READY;
      sourceValue = valueX.payload;
    }
    // The source payload may be an ImageView, whose image is used, or a bare ImageValue.
    ImageView imageView=sourceValue instanceof ImageView?
        (ImageView)sourceValue   :
        null;
    ImageValue imageValue = null ;
    if (imageView!=null) imageValue=imageView.image;
    if (imageValue==null && sourceValue instanceof ImageValue) {
      imageValue=(ImageValue)sourceValue;
    }
    EvalResult evalResult;
    // inputBounds stays null when there is no image or the image has no frame; the mode 3 search
    // then falls back to (1, 1).
    Bounds2D inputBounds=imageValue!=null && (evalResult=imageValue.frame)!=null
        ?evalResult.bounds: null;
    // The rotation angle is decomposed from viewTransform and may be null; the search requires it.
    Float rotation=UiUtilsKt.decomposeAffine2d(env.getMat3OrDefault("viewTransform", null)).rotation;
    Double aspect=env.getAspectRatio();
    // Without an explicit aspect ratio, the getArea value of the input bounds serves as the target
    // ratio of the crop.
    if (aspect==null && inputBounds!=null) aspect=inputBounds.getArea();
    Vector2 includedRest;

    if (env.getInt("rotateMode", 0)==3) {
      Float aspectRatio = aspect!=null?(float)aspect.doubleValue(): null;
      if (inputBounds!=null && rotation!=null) {
        // Inner crop: sample points along the top and right edges, mirror each one across the
        // rotated axis and keep the sample whose pair spans the largest rectangle inside the
        // source; then resample finely around the best coarse sample.
        float w2=inputBounds.getWidth() / 2.0f;
        float h2=inputBounds.getHeight() / 2.0f;
        int swN = 25;
        // The 25 coarse samples are split between the top and right edges in proportion to the
        // half extents. For example, w2 = 1.5 and h2 = 1 give 15 and 10 before e_2.l1 is applied.
        int nSideX=e_2.l1((w2/(w2+h2)) *swN);
        int nSideY=e_2.l1((h2/(w2+h2)) *swN);
        int nSample=nSideX+nSideY;
        s_2 bestScore = new s_2();
        // The score starts at -1, so the first sample that passes the inside test always wins,
        // since scores are non-negative. If no sample passes, bestPt keeps (1, 1).
        bestScore.x = -1.0f;
        v_2 bestPt = new v_2();
        bestPt.x = new Vector2(1.0f, 1.0f);
        // rotDir has unit length because cos² + sin² = 1, so mirrorDir is also a unit vector,
        // which the reflection formula below requires.
        Vector2 rotDir=new Vector2((float) Math.cos(rotation.floatValue()) , (float) Math.sin(-rotation.floatValue()));
        // perpendicular (mirror axis): rotate 90° CW
        Vector2 mirrorDir = new Vector2(rotDir.y, -rotDir.x);
        // The start time is kept only for the elapsed milliseconds in the debug log.
        long startNanos = System.nanoTime();
        int coarseBestIdx = -1;
        for (int _i = 0; _i < nSample; _i++) {
          int i = _i;
          // Indices below nSideX walk the top edge (y = h2) from x = -w2 to w2; the rest walk the
          // right edge (x = w2) from y = -h2 to h2. For example, with nSideX = 15 and w2 = 1.5, i
          // = 0 gives x = -1.5 and i = 14 gives x = 1.5.
          Vector2 pt1 = i < nSideX ? new Vector2((w2 * 2 * i) / (nSideX - 1) - w2, h2) : new Vector2(w2, (h2 * 2 * (i - nSideX)) / (nSideY - 1) - h2);
          float mdx = pt1.x;
          float mdy = pt1.y;
          float pdx = mirrorDir.x;
          float pdy = mirrorDir.y;
          float pd = pdx * mdx + pdy * mdy;
          float rhsX = 2.0f * pd * pdx;
          float rhsY = 2.0f * pd * pdy;
          // p - 2(p·n)n reflects pt1 across the line through the origin along rotDir, because n =
          // mirrorDir is perpendicular to rotDir.
          Vector2 reflected1 = new Vector2(mdx - rhsX, mdy - rhsY);
          // The pair is reshaped so that |a+b| / |a-b| matches the target ratio. A larger target
          // re-spaces the points along the a-b direction around their midpoint; a smaller target
          // re-spaces them along the a+b direction. An exact match leaves them unchanged.
          if (aspectRatio != null) {
            float ac_dx = pt1.x - reflected1.x;
            float ac_dy = pt1.y - reflected1.y;
            float ac = (float) Math.sqrt((double) (ac_dx * ac_dx + ac_dy * ac_dy));
            float bd_x = pt1.x + reflected1.x;
            float bd_y = pt1.y + reflected1.y;
            float bd = (float) Math.sqrt((double) (bd_x * bd_x + bd_y * bd_y));
            float current = bd / ac;
            float target = aspectRatio;
            if (target > current) {
              float targetBD = bd / target;
              float midx = (pt1.x + reflected1.x) / 2.0f;
              float midy = (pt1.y + reflected1.y) / 2.0f;
              float acx = pt1.x - reflected1.x;
              float acy = pt1.y - reflected1.y;
              float acInvLen = 1.0f / (float) Math.sqrt(acx * acx + acy * acy);
              Vector2 acDir = new Vector2(acx * acInvLen, acy * acInvLen);
              Vector2 newPt = new Vector2(midx + targetBD / 2.0f * acDir.x, midy + targetBD / 2.0f * acDir.y);
              reflected1 = new Vector2(midx - targetBD / 2.0f * acDir.x, midy - targetBD / 2.0f * acDir.y);
              pt1 = newPt;
            } else {
              if (target < current) {
                float targetAC = target * ac;
                float bdx = pt1.x + reflected1.x;
                float bdy = pt1.y + reflected1.y;
                float bdInvLen = 1.0f / (float) Math.sqrt(bdy * bdy + bdx * bdx);
                Vector2 bdDir = new Vector2(bdx * bdInvLen, bdy * bdInvLen);
                Vector2 midPt = reflected1.negate();
                Vector2 newPt = new Vector2(((midPt.x + pt1.x) / 2.0f + targetAC / 2.0f * bdDir.x), ((midPt.y + pt1.y) / 2.0f + targetAC / 2.0f * bdDir.y));
                Vector2 newReflected1 = new Vector2(((reflected1.x - pt1.x) / 2.0f + targetAC / 2.0f * bdDir.x), ((reflected1.y - pt1.y) / 2.0f + targetAC / 2.0f * bdDir.y));
                pt1 = newPt;
                reflected1 = newReflected1;
              }
            }
          }
          // A sample counts only if its partner point lies within the source half extents.
          if (Math.abs(reflected1.x) <= w2 && Math.abs(reflected1.y) <= h2) {
            float ab_dx = reflected1.x - pt1.x;
            float ab_dy = reflected1.y - pt1.y;
            float ab = (float) Math.sqrt((double) (ab_dx * ab_dx + ab_dy * ab_dy));
            float sum_x = reflected1.x + pt1.x;
            float sum_y = reflected1.y + pt1.y;
            float sumLen = (float) Math.sqrt((double) (sum_x * sum_x + sum_y * sum_y));
            // For mirror-image points a and b, the points ±a and ±b form a rectangle with sides
            // |a-b| and |a+b|, so the score is its area. For example, a = (1, 1) and b = (1, -1)
            // give 2 · 2 = 4, the area of [-1, 1]².
            float score = ab * sumLen;
            // Using >= lets a later sample with an equal score replace an earlier one.
            if (score >= bestScore.x) {
              bestScore.x = score;
              bestPt.x = pt1;
              coarseBestIdx = i;
            }
          }
        }
        // The refinement window spans the coarse winner's neighbours, clamped to the same edge.
        // For example, with winner 16, nSideX = 15 and nSample = 25, the window is 15..17. With no
        // coarse winner (-1), the window collapses to 0..0.
        int loIdx = Math.max(coarseBestIdx < nSideX ? 0 : nSideX, coarseBestIdx - 1);
        int hiIdx = Math.min(coarseBestIdx + 1, coarseBestIdx < nSideX ? nSideX - 1 : nSample - 1);
        for (int _j = 0; _j < 25; _j++) {
          int j = _j;
          // This gives 25 fractional indices evenly spaced from loIdx to hiIdx; for example, with
          // 15..17, j = 12 gives 16.
          float refined = loIdx + (float) (hiIdx - loIdx) * j / (float) 24;
          Vector2 pt1 = refined < nSideX ? new Vector2(((w2 * 2 * (refined)) / (nSideX - 1) - w2), h2) : new Vector2(w2, ((h2 * 2 * (refined - nSideX)) / (nSideY - 1) - h2));
          float mdx = pt1.x;
          float mdy = pt1.y;
          float pdx = mirrorDir.x;
          float pdy = mirrorDir.y;
          float pd = pdx * mdx + pdy * mdy;
          Vector2 reflected1 = new Vector2((mdx - 2.0f * pd * pdx), (mdy - 2.0f * pd * pdy));
          // This applies the same aspect reshaping and inside test as the coarse loop. bestScore
          // is carried over, so a refined sample replaces the coarse winner only if it scores at
          // least as high.
          if (aspectRatio != null) {
            float ac_dx = pt1.x - reflected1.x;
            float ac_dy = pt1.y - reflected1.y;
            float ac = (float) Math.sqrt((double) (ac_dx * ac_dx + ac_dy * ac_dy));
            float bd_x = pt1.x + reflected1.x;
            float bd_y = pt1.y + reflected1.y;
            float bd = (float) Math.sqrt((double) (bd_x * bd_x + bd_y * bd_y));
            float current = bd / ac;
            float target = aspectRatio;
            if (target > current) {
              float targetBD = bd / target;
              float midx = (pt1.x + reflected1.x) / 2.0f;
              float midy = (pt1.y + reflected1.y) / 2.0f;
              float acx = pt1.x - reflected1.x;
              float acy = pt1.y - reflected1.y;
              float acInvLen = 1.0f / (float) Math.sqrt(acx * acx + acy * acy);
              Vector2 acDir = new Vector2(acx * acInvLen, acy * acInvLen);
              Vector2 newPt = new Vector2(midx + targetBD / 2.0f * acDir.x, midy + targetBD / 2.0f * acDir.y);
              reflected1 = new Vector2(midx - targetBD / 2.0f * acDir.x, midy - targetBD / 2.0f * acDir.y);
              pt1 = newPt;
            } else {
              if (target < current) {
                float targetAC = target * ac;
                float bdx = pt1.x + reflected1.x;
                float bdy = pt1.y + reflected1.y;
                float bdInvLen = 1.0f / (float) Math.sqrt(bdy * bdy + bdx * bdx);
                Vector2 bdDir = new Vector2(bdx * bdInvLen, bdy * bdInvLen);
                Vector2 midPt = reflected1.negate();
                Vector2 newPt = new Vector2(((midPt.x + pt1.x) / 2.0f + targetAC / 2.0f * bdDir.x), ((midPt.y + pt1.y) / 2.0f + targetAC / 2.0f * bdDir.y));
                Vector2 newReflected1 = new Vector2(((reflected1.x - pt1.x) / 2.0f + targetAC / 2.0f * bdDir.x), ((reflected1.y - pt1.y) / 2.0f + targetAC / 2.0f * bdDir.y));
                pt1 = newPt;
                reflected1 = newReflected1;
              }
            }
          }
          if (Math.abs(reflected1.x) <= w2 && Math.abs(reflected1.y) <= h2) {
            float ab_dx = reflected1.x - pt1.x;
            float ab_dy = reflected1.y - pt1.y;
            float ab = (float) Math.sqrt((double) (ab_dx * ab_dx + ab_dy * ab_dy));
            float sum_x = reflected1.x + pt1.x;
            float sum_y = reflected1.y + pt1.y;
            float sumLen = (float) Math.sqrt((double) (sum_x * sum_x + sum_y * sum_y));
            float score = ab * sumLen;
            if (score >= bestScore.x) {
              bestScore.x = score;
              bestPt.x = pt1;
            }
          }
        }
        double ms = (System.nanoTime() - startNanos) * 1e-6;
        Vector2 bestPtVal = (Vector2) bestPt.x;
        // The plain reflection of the chosen point is computed without aspect reshaping and goes
        // only to the debug log.
        Vector2 bestReflected = new Vector2(((bestPtVal.x - 2.0f * ((bestPtVal.x * mirrorDir.x + bestPtVal.y * mirrorDir.y)) * mirrorDir.x)), ((bestPtVal.y - 2.0f * ((bestPtVal.x * mirrorDir.x + bestPtVal.y * mirrorDir.y)) * mirrorDir.y)));

        AppLogger.INSTANCE.debugLazy("RotateSmart", new MultiTask(rotDir, mirrorDir, bestPt, 15));
        AppLogger.INSTANCE.debugLazy("RotateSmart", new RectDebugSupplier(inputBounds, rotation, bestPt, bestReflected, bestScore, ms));
        // The chosen corner becomes includedRect, which the mode 3 shader branch maps through the
        // view transform to scale uv.
        includedRest = (Vector2) bestPt.x;
      }
      else {
        includedRest=new Vector2(1f, 1f);
      }
    }
    else {
      // Modes other than 3 pass (0, 0); their shader branches do not read includedRect.
      includedRest=new Vector2(0f, 0f);
    }
    // The uniform name must match the includedRect parameter of the shader function.
    builder.putUniform("includedRect", new UniformVec2("includedRect", includedRest));
  }

}
