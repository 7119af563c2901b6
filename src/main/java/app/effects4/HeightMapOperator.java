/*
 * Renders an image as a lit 3D relief. The brightness of a source, or of a separate elevation
 * source when one is given, becomes height, and each output pixel comes from marching a ray from a
 * camera placed by the inverse of model3DTransform through a thin box that holds the surface. The
 * constructor declares the parameters that the GLSL function heightMap receives. getExtraInputs
 * supplies its helpers height and applyLighting, and getShaderSource builds heightMap itself,
 * splicing in backgroundCall for rays that miss. createEffect prepares the edit session and
 * returns preset expressions that call height-map with different cameras, lights and materials.
 */
package app.effects4;

import app.compose.ColumnLayout;
import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;
import linalg.Mat4;
import linalg.FloatRect;
import app.math.Range;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;

import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the GPU procedure, through GLImageProcedure, and as the factory that builds an
 * effect for an edit session, through EffectMaker.
 */
public final class HeightMapOperator extends GLImageProcedure implements EffectMaker {
  /**
   * Shared instance. The public constructor still allows more instances, and each one declares the
   * same parameter list.
   */
  public final static HeightMapOperator INSTANCE = new HeightMapOperator();

  /**
   * Several parameter names here match arguments of the shader's heightMap. colorScheme at or
   * below 50 multiplies the colour by 1+colorScheme*0.02*hh/maxZ, so at 50 the highest ground
   * doubles and the lowest goes black. Above 50 it blends that result toward a plain grey of
   * (1+hh/maxZ)/2, fully at 100. specular sets the highlight weight to specular*0.04, capped at 1
   * from 25 up, with exponent 10-specular*0.1. For example, 7.2 gives weight 0.288 and exponent
   * 9.28.
   */
  public HeightMapOperator() {
    // intensity defaults to 5 on a soft -20..20 scale, but it is unclamped with an offset range of
    // -200..200. specular and colorScheme span 0..100, and shadows spans 0..1 with a default of
    // 0.9. surfaceSmoothness defaults to 100, the value at which the shader leaves lighting
    // uncurved. The background and elevation sources are optional and default to unspecified. The
    // shader branches on sourceBkg_specified and sourceElevation_specified to choose between them.
    super(
        EffectParameters.imageSources,
        EffectParameters.sourceBackground.withType(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE)
            .withReplacedTags("sources"),
        EffectParameters.sourceElevation.withType(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE)
            .withReplacedTags("elevation"),
        ColumnLayout.softRange(-20.0, 20.0, EffectParameters.intensityParam.withDefault(5.0)).withOffset(new Range(-200.0, 200.0))
            .unclamped().withGroup("elevation"),
        EffectParameters.colorParam.named("sourceColor").label("source").withDefault(new Color2(0, 0, 0, 14)).withGroup("lighting"),
        EffectParameters.colorParam.named("ambientColor").label("ambient").withGroup("lighting"),
        EffectParameters.colorFogParam.withDefault(DefaultShape.DEFAULT).withGroup("lighting"),
        ColumnLayout.range(0.0, 100.0, EffectParameters.specularParam).withReplacedTags("lighting"),
        ColumnLayout.range(0.0, 1.0, EffectParameters.shadowsParam).withDefault(0.9).withReplacedTags("lighting"),
        EffectParameters.gammaParam.withReplacedTags("lighting"),
        ColumnLayout.range(0.0, 100.0, EffectParameters.colorSchemeParam).withGroup("lighting"),
        EffectParameters.templateParam.named("surfaceSmoothness").withDefault(100.0).label("smoothness").withSeed("Smooth").withReplacedTags(
            "material"),
        EffectParameters.templateParam.named("normalSmoothing").withSeed("Normals").withReplacedTags("material"),
        EffectParameters.smoothenParam,
        EffectParameters.viewTransformParam,
        EffectParameters.MATRIX4.named("model3DTransform").priority(20).label("Model").withDefault(
            new Mat4(new FloatRect(1, 0, 0, 0), new FloatRect(0, 1, 0, 0), new FloatRect(0, 0, 1, 0),
                new FloatRect(0, 0, -1, 1))),
        EffectParameters.MATRIX4.named("lightSourceTransform").withClipped(false)
            .withDefault(new Mat4(new FloatRect(1, 0, 0, 0), new FloatRect(0, 1, 0, 0), new FloatRect(0, 0, 1, 0),
                new FloatRect(0, 0, 10, 1))).withGroup("lighting")
    );
  }

  /**
   * The name comes from the class name through the compose helper, so renaming the class changes
   * this value.
   */
  @Override public String getName2() {
    return ComposeHelpersKt.getClassName(this);
  }

  /**
   * Returns the free tier for every instance, whatever its parameters.
   */
  @Override public Availability getPriceTier() {
    return Availability.Free;
  }

  /**
   * Hands application entirely to the shared helper. Nothing in this step is specific to height
   * maps.
   */
  @Override public void applyEffect(Effect effect, EditSession model) {
    ComposeHelpersKt.handleEffect(effect, model);
  }

  /**
   * Returns true for every instance, independent of any parameter or session state.
   */
  @Override public boolean isLocked() {
    return true;
  }

  /**
   * Runs three steps in order: it defines the value on the session, runs the callbacks on the
   * session's Lisp environment, and only then builds the preset expressions from that session.
   */
  @Override public Effect createEffect(EditSession model) {
    // Passes this procedure to the session under the key "height-map-raw". The presets below call
    // height-map instead.
    model.defineValue(this, "height-map-raw");

    // The callbacks object is built around this procedure and used only once, right below.
    var valueTransforms = new EffectCallbacks(16, this);
    // Invoked on model.lispEnv before any preset expression is built, so the presets are built
    // against the environment as it stands after this call.
    valueTransforms.invoke(model.lispEnv);

    // Each Variant pairs a name with a height-map call on source1, and its keywords override the
    // constructor defaults. "default" passes no keywords. "shaded" sets the source and ambient
    // colours to mid grey, so applyLighting divides by 1 and nothing is doubled. "telephoto" tilts
    // the model, puts -47 in its last vector and scales the view by 40. "textured" lowers
    // intensity to 0.2 for fine relief. Only "default" sets the fourth flag, and only "preview"
    // sets the last one.
    return model.buildExpressionFromList(Arrays.asList(
            new Variant("default", "(height-map source1)", false, true, false, false),
            new Variant("shaded",
                "(height-map source1 :sourceColor (rgba 0.5 0.5 0.5 1.0) :ambientColor (rgba 0.5 0.5 0.5 1.0))",
                false, false, false, false),
            new Variant("angled",
                "(height-map source1 :model3DTransform (mat4 (vec4 0.95559657 0.0 0.2946782 0.0) (vec4 -0.18479368 0.7789361 0.59925777 0.0) (vec4 -0.22953549 -0.6271033 0.74434865 0.0) (vec4 0.0 0.0 -2.8693871 1.0)) :viewTransform (mat3 (vec3 2.1635823 0.07526359 0.0) (vec3 -0.07526359 2.1635823 0.0) (vec3 0.06352561 -0.14059131 1.0)))",
                false, false, false, false),
            new Variant("telephoto",
                "(height-map source1 :model3DTransform (mat4 (vec4 1.0 0.0 0.0 0.0) (vec4 0.0 0.8 0.6 0.0) (vec4 0.0 -0.6 0.8 0.0) (vec4 0.0 0.0 -47.0 1.0)) :viewTransform (mat3 (vec3 40.0 0.0 0.0) (vec3 0.0 40.0 0.0) (vec3 0.0 0.0 1.0)))",
                false, false, false, false),
            new Variant("posed",
                "(height-map source1 :model3DTransform (mat4 (vec4 0.9703916 0.0 0.2415371 0.0) (vec4 -0.14256673 0.8072221 0.57277143 0.0) (vec4 -0.19497408 -0.59024775 0.78332156 0.0) (vec4 0.0 0.0 -3.6640062 1.0)) :viewTransform (mat3 (vec3 5.4531837 0.076047316 0.0) (vec3 -0.076047316 5.4531837 0.0) (vec3 -0.0915605 -0.07014641 1.0)) :sourceColor (rgba 0.33333334 0.33333334 0.33333334 1.0) :specular 7.203448955829327 :lightSourceTransform (mat4 (vec4 0.9991789 0.0 0.04051625 0.0) (vec4 -0.024567453 0.79518986 0.6058626 0.0) (vec4 -0.03221811 -0.6063605 0.7945369 0.0) (vec4 -0.3221811 -6.063605 7.945369 1.0)))",
                false, false, false, false),
            new Variant("textured",
                "(height-map source1 :intensity 0.2 :smoothen 0.005 :viewTransform (mat3 (vec3 1.0158257 0.0 0.0) (vec3 -0.0 1.0158257 0.0) (vec3 0.0 0.0 1.0)) :normalSmoothing 0.4110248272235577 :sourceColor (rgba 0.6666667 0.6666667 0.6666667 1.0) :specular 19.185377854567328 :lightSourceTransform (mat4 (vec4 0.9997936 0.0 0.02031592 0.0) (vec4 -0.01298141 0.76922566 0.6388453 0.0) (vec4 -0.015627526 -0.6389772 0.7690669 0.0) (vec4 -0.15627526 -6.3897724 7.6906686 1.0)) )",
                false, false, false, false),
            new Variant("preview",
                "(height-map source1 :intensity 8.0 :model3DTransform (mat4 (vec4 0.95559657 0.0 0.2946782 0.0) (vec4 -0.18479368 0.7789361 0.59925777 0.0) (vec4 -0.22953549 -0.6271033 0.74434865 0.0) (vec4 0.0 0.0 -2.8693871 1.0)) :viewTransform (mat3 (vec3 1.9 0.0 0.0) (vec3 0.0 1.9 0.0) (vec3 0.06352561 -0.14059131 1.0)))",
                false, false, false, true)
        ));
  }

  /**
   * height maps mean brightness to a signed height, intensity*0.04*(mean-0.5). With intensity 5,
   * white gives 0.1, mid grey gives 0 and black gives -0.1. For channels in 0..1, heights
   * therefore stay within abs(intensity)*0.02, the maxZ slab the ray march clips to. A negative
   * intensity inverts the relief.
   */
  @Override public List<String> getExtraInputs() {
    // applyLighting lights the base colour fully by the ambient colour and by the source colour
    // scaled by fromSource, then adds a source-coloured highlight. It divides everything by the
    // brightest channel of ambient plus source, and returns opaque black when both are black.
    // Gamma scales rgb by pow(lum, 1.02^(-gamma*100))/lum, which keeps the channel ratios. For
    // example, gamma 0.1 gives exponent about 0.82, which lifts a lum of 0.5 to about 0.57.
    // getBackground returns opaque black for any position.
    return Arrays.asList(
        """
            float height(float intensity, vec4 color) {
                return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);
            }""", """
            vec4 applyLighting(vec4 baseColor, float fromSource, float specular, vec4 ambientColor, vec4 sourceColor, float gamma) {
                vec3 sumRGB = ambientColor.rgb + sourceColor.rgb;
                float maxLum = max(max (sumRGB.r, sumRGB.g), sumRGB.b);
                if (maxLum == 0.0) return vec4(0.0, 0.0, 0.0, 1.0);
            
                vec3 color = (baseColor.rgb*ambientColor.rgb + baseColor.rgb*sourceColor.rgb*fromSource + sourceColor.rgb*specular) / maxLum;
            
                float lum = (color.r+color.g+color.b)/3.0;
                if (lum>0.0 && gamma!=0.0) {
                    float gammaCorrectedLum = pow(lum, pow(1.02, -gamma*100.));
                    color = color * gammaCorrectedLum/lum;
                }
            
                return clamp(vec4(color, baseColor.a), 0.0, 1.0);
            }   \s""", """
            vec4 getBackground(vec2 pos) {
                return vec4(0.0, 0.0, 0.0, 1.0);
            }""");
  }

  /**
   * The ray is clipped to the box x in ±sourceDim.x/sourceDim.y, y in ±1 and z in ±(maxZ+0.0001),
   * giving entry k1 and exit k2. It then steps by dk = 2/sourceDim.y, for example 0.002 for 1000
   * rows. A hit is a sign change of p.z minus height, and kk = |prevDz|/(|dz|+|prevDz|)
   * interpolates, so 0.003 then -0.001 gives 0.75. Normals average N = 1+ceil(normalSmoothing/20)
   * central differences, and lighting is (dot+1)/2. Shading requires a non-black sourceColor. A
   * blocked shadow ray caps lighting at 1-shadows, which is 0.1 by default, and drops specular.
   */
  @Override
  public String getShaderSource(Environment2 lispEnv) {
    // Ray-marches the height field from the camera, then shades the hit point and casts a shadow ray towards the light.
    return "        vec4 heightMap(vec2 pos, vec2 outPos, float intensity, mat4 model3DTransform, vec2 sourceDim,\n"
        + "            int sourceBkg_specified, int sourceElevation_specified,\n"
        + "            mat4 lightSourceTransform, float colorScheme,\n"
        + "            vec4 sourceColor, vec4 ambientColor, vec4 colorFog,\n"
        + "            float normalSmoothing, float surfaceSmoothness, float specular, float shadows, float gamma) {\n"
        + "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n"
        + "\n"
        + "            float D = 1.0;\n"
        + "            vec3 cameraPos = vec3(0., 0., 0.);\n"
        + "//            cameraPos = mat3(model3DTransform) * cameraPos;\n"
        + "            mat4 m = inverse(model3DTransform);\n"
        + "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n"
        + "            vec3 dir = vec3(pos.x*D, pos.y*D, -1.0);\n"
        + "            dir = normalize(mat3(m) * dir);\n"
        + "\n"
        + "//            vec3 cameraPos = (inverseModel3DTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;\n"
        + "//            vec3 dir = normalize(vec3(pos.x, pos.y, -1.0));\n"
        + "//            dir = mat3(inverseModel3DTransform) * dir;\n"
        + "\n"
        + "            float maxZ = abs(intensity)*0.02;\n"
        + "            float ratio = (sourceDim.x/sourceDim.y);\n"
        + "            float dk = 2.0/sourceDim.y;\n"
        + "            vec3 step = dir * dk;\n"
        + "            bool heightMap = sourceElevation_specified==1;\n"
        + "\n"
        + "            vec3 lightPos = (lightSourceTransform * vec4(0.0, 0.0, 0.0, 1.0)).xyz;\n"
        + "\n"
        + "        //    if (dot(dir, lightPos-cameraPos)>length(lightPos-cameraPos)*0.99) return vec4(1.0, 1.0, 1.0, 1.0); // show light source\n"
        + "\n"
        + "            float k1 = 0.0;\n"
        + "            float k2 = 100000000.0;\n"
        + "\n"
        + "            if (dir.x!=0.0) {\n"
        + "                float s = sign(dir.x);\n"
        + "                float k3 = (-s*ratio-cameraPos.x)/dir.x;\n"
        + "                float k4 = (s*ratio-cameraPos.x)/dir.x;\n"
        + "                k1 = max(k1, k3);\n"
        + "                k2 = min(k2, k4);\n"
        + "            }\n"
        + "\n"
        + "            if (dir.y!=0.0) {\n"
        + "                float s = sign(dir.y);\n"
        + "                float k3 = (-s-cameraPos.y)/dir.y;\n"
        + "                float k4 = (s-cameraPos.y)/dir.y;\n"
        + "                k1 = max(k1, k3);\n"
        + "                k2 = min(k2, k4);\n"
        + "            }\n"
        + "\n"
        + "            float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n"
        + "            if (dir.z!=0.0) {\n"
        + "                float s = sign(dir.z);\n"
        + "                float k3 = (-s*maxZ2-cameraPos.z)/dir.z;\n"
        + "                float k4 = (s*maxZ2-cameraPos.z)/dir.z;\n"
        + "                k1 = max(k1, k3);\n"
        + "                k2 = min(k2, k4);\n"
        + "            }\n"
        + "\n"
        + "            if (k1>k2) return " + backgroundCall("pos") + ";\n"
        + "\n"
        + "            float k = k1;\n"
        + "            vec3 p = cameraPos + k*dir;\n"
        + "\n"
        + "            vec4 color = backgroundColor;\n"
        + "            float h = 0.0;\n"
        + "            float dz = 0.0;\n"
        + "            float prevDz;\n"
        + "            vec4 prevColor = vec4(0.0, 0.0, 0.0, 1.0);\n"
        + "            float prevH;\n"
        + "            bool stop;\n"
        + "            \n"
        + "            k2 += dk; // eliminates circular banding issue\n"
        + "            if (heightMap) {\n"
        + "                do {\n"
        + "                    prevDz = dz;\n"
        + "                    prevH = h;\n"
        + "\n"
        + "                    h = height(intensity, __sourceElevation__(p.xy));\n"
        + "                    dz = p.z-h;\n"
        + "\n"
        + "                    p += step;\n"
        + "                    k += dk;\n"
        + "                    stop = dz==0.0 || (k!=k1 && sign(dz)==-sign(prevDz));\n"
        + "                } while (k<=k2 && !stop);\n"
        + "                vec2 pp = (p-step).xy;\n"
        + "                color = __source__(pp);\n"
        + "                prevColor = __source__(pp-step.xy);\n"
        + "            }\n"
        + "            else {\n"
        + "                do {\n"
        + "                    prevColor = color;\n"
        + "                    prevDz = dz;\n"
        + "                    prevH = h;\n"
        + "\n"
        + "                    color = __source__(p.xy);\n"
        + "                    h = height(intensity, color);\n"
        + "                    dz = p.z-h;\n"
        + "\n"
        + "                    p += step;\n"
        + "                    k += dk;\n"
        + "                    stop = dz==0.0 || (k!=k1 && sign(dz)==-sign(prevDz));\n"
        + "                } while (k<=k2 && !stop);\n"
        + "            }\n"
        + "            \n"
        + "            //stop = stop || abs(dz)<dk; // not needed with k2 += dk;\n"
        + "            \n"
        + "            if (!stop) return " + backgroundCall("pos") + ";\n"
        + "\n"
        + "            float kk = (dz==0.0 || k1+dk>k2) ? 1.0 : abs(prevDz)/(abs(dz)+abs(prevDz));\n"
        + "            float hh = mix(prevH, h, kk);\n"
        + "            float hRatio = maxZ==0.0 ? 1.0 : hh/maxZ;\n"
        + "            //if (intensity==0.0) { prevColor = color; kk = 1.0; hh = h; }\n"
        + "            if (colorScheme <=50.0) {\n"
        + "                float darken = 1.0 + colorScheme*0.02*hRatio;\n"
        + "                color = mix(prevColor, color, kk) * vec4(darken, darken, darken, 1.0);\n"
        + "            }\n"
        + "            else {\n"
        + "                float darken = 1.0 + hRatio;\n"
        + "                float kkk = (colorScheme-50.0)*0.02;\n"
        + "                vec4 col = mix(prevColor, color, kk) * vec4(darken, darken, darken, 1.0);\n"
        + "                color = mix(col, vec4(darken*0.5, darken*0.5, darken*0.5, 1.0), kkk);\n"
        + "            }\n"
        + "\n"
        + "            //if (stop) return color; else return vec4(vec3(1.0, 0.0, 0.0), 1.0);\n"
        + "\n"
        + "            vec3 lightVec = lightPos - p;\n"
        + "            vec3 lightDir = normalize(lightVec);\n"
        + "\n"
        + "            float lighting = 1.0;\n"
        + "            float spec = 0.0;\n"
        + "            float shadowing = sourceColor.r + sourceColor.g + sourceColor.b;\n"
        + "            if (shadowing!=0.0) {\n"
        + "                vec3 intersection = p;\n"
        + "                float deltaX = 0.002;\n"
        + "                float deltaY = 0.002;\n"
        + "                float dzdx = 0.0;\n"
        + "                float dzdy = 0.0;\n"
        + "                int maxNormalIter = 6;\n"
        + "\n"
        + "                float N = 1.0 + ceil(normalSmoothing/20.0);\n"
        + "                float bx = 0.0005 + normalSmoothing*0.0001;\n"
        + "                float sx = N>=2.0 ? bx/(N-1.0) : 0.0;\n"
        + "                if (!heightMap)\n"
        + "                    for(int i = 0; i<int(N); ++i) {\n"
        + "                        float deltaX = bx+float(i)*sx;\n"
        + "                        dzdx += (height(intensity, __source__(vec2(intersection.x+deltaX, intersection.y)))\n"
        + "                            - height(intensity, __source__(vec2(intersection.x-deltaX, intersection.y))));\n"
        + "                    }\n"
        + "                else\n"
        + "                    for(int i = 0; i<int(N); ++i) {\n"
        + "                        float deltaX = bx+float(i)*sx;\n"
        + "                        dzdx += (height(intensity, __sourceElevation__(vec2(intersection.x+deltaX, intersection.y)))\n"
        + "                            - height(intensity, __sourceElevation__(vec2(intersection.x-deltaX, intersection.y))));\n"
        + "                    }\n"
        + "\n"
        + "                dzdx /= N;\n"
        + "                deltaX = bx+(N-1.0)/2.0*sx;\n"
        + "\n"
        + "                float by = 0.0005 + normalSmoothing*0.0001;\n"
        + "                float sy = N>=2.0 ? by/(N-1.0) : 0.0;\n"
        + "\n"
        + "                if (!heightMap)\n"
        + "                    for(int i = 0; i<int(N); ++i) {\n"
        + "                        float deltaY = by+float(i)*sy;\n"
        + "                        dzdy += (height(intensity, __source__(vec2(intersection.x, intersection.y+deltaY)))\n"
        + "                           - height(intensity, __source__(vec2(intersection.x, intersection.y-deltaY))));\n"
        + "                    }\n"
        + "                else\n"
        + "                    for(int i = 0; i<int(N); ++i) {\n"
        + "                        float deltaY = by+float(i)*sy;\n"
        + "                        dzdy += (height(intensity, __sourceElevation__(vec2(intersection.x, intersection.y+deltaY)))\n"
        + "                           - height(intensity, __sourceElevation__(vec2(intersection.x, intersection.y-deltaY))));\n"
        + "                    }\n"
        + "\n"
        + "                dzdy /= N;\n"
        + "                deltaY = by+(N-1.0)/2.0*sy;\n"
        + "\n"
        + "                vec3 unormal = vec3(-2.0*deltaY*dzdx, -2.0*deltaX*dzdy, deltaX*deltaY);\n"
        + "                vec3 normal = (unormal.x==0.0 && unormal.y==0.0 && unormal.z==0.0) ? vec3(0.0, 0.0, 1.0) : normalize(unormal);\n"
        + "\n"
        + "                lighting = (dot(lightDir, normal)+1.0)/2.0;\n"
        + "\n"
        + "                if (surfaceSmoothness<100.0) {\n"
        + "                    if (lighting<0.5) lighting = pow(lighting*2.0, 100.0/surfaceSmoothness) / 2.0;\n"
        + "                    else lighting = pow((lighting-0.5)*2.0, 0.01*surfaceSmoothness) / 2.0 + 0.5;\n"
        + "                }\n"
        + "\n"
        + "                if (specular!=0.0) {\n"
        + "                    vec3 reflectLightDir = reflect(lightDir, normal);\n"
        + "                    spec = (specular<25.0?specular*0.04:1.0) * pow(clamp(dot(dir, reflectLightDir), 0.0, 1.0), 10.0-specular*0.1);\n"
        + "                }\n"
        + "            }\n"
        + "\n"
        + "            float kFog = length(cameraPos - p);\n"
        + "\n"
        + "\n"
        + "            float shad = shadows;\n"
        + "            if (shadowing!=0.0 && shad > 0.0 && intensity!=0.0) {\n"
        + "                p = p-2.0*step; // avoid intersecting immediately\n"
        + "                vec3 lightStep = lightDir * dk;\n"
        + "\n"
        + "                k1 = 0.0;\n"
        + "                float k2 = length(lightVec);\n"
        + "\n"
        + "                if (lightDir.x!=0.0) {\n"
        + "                    float s = sign(lightDir.x);\n"
        + "                    float k3 = (-s*ratio-p.x)/lightDir.x;\n"
        + "                    float k4 = (s*ratio-p.x)/lightDir.x;\n"
        + "                    if (k4>0.0) k2 = min(k2, k4);\n"
        + "                    if (k3>0.0) k2 = min(k2, k3);\n"
        + "                }\n"
        + "\n"
        + "                if (lightDir.y!=0.0) {\n"
        + "                    float s = sign(lightDir.y);\n"
        + "                    float k3 = (-s-p.y)/lightDir.y;\n"
        + "                    float k4 = (s-p.y)/lightDir.y;\n"
        + "                    if (k4>0.0) k2 = min(k2, k4);\n"
        + "                    if (k3>0.0) k2 = min(k2, k3);\n"
        + "                }\n"
        + "\n"
        + "                float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n"
        + "                if (lightDir.z!=0.0) {\n"
        + "                    float s = sign(lightDir.z);\n"
        + "                    float k3 = (-s*maxZ2-p.z)/lightDir.z;\n"
        + "                    float k4 = (s*maxZ2-p.z)/lightDir.z;\n"
        + "                    if (k4>0.0) k2 = min(k2, k4);\n"
        + "                    if (k3>0.0) k2 = min(k2, k3);\n"
        + "                }\n"
        + "\n"
        + "                k = 0.0;\n"
        + "\n"
        + "                h = 0.0;\n"
        + "                dz = 0.0;\n"
        + "                stop = false;\n"
        + "\n"
        + "                if (heightMap) {\n"
        + "                    do {\n"
        + "                        prevDz = dz;\n"
        + "                        prevH = h;\n"
        + "\n"
        + "                        h = height(intensity, __sourceElevation__(p.xy));\n"
        + "                        dz = p.z-h;\n"
        + "\n"
        + "                        p += lightStep;\n"
        + "                        k += dk;\n"
        + "                        stop = dz==0.0 || (k!=k1 && sign(dz)==-sign(prevDz));\n"
        + "                    } while (k<=k2 && !stop);\n"
        + "                }\n"
        + "                else {\n"
        + "                    do {\n"
        + "                        prevDz = dz;\n"
        + "                        prevH = h;\n"
        + "\n"
        + "                        h = height(intensity, __source__(p.xy));\n"
        + "                        dz = p.z-h;\n"
        + "\n"
        + "                        p += lightStep;\n"
        + "                        k += dk;\n"
        + "                        stop = dz==0.0 || (k!=k1 && sign(dz)==-sign(prevDz));\n"
        + "                    } while (k<=k2 && !stop);\n"
        + "                }\n"
        + "\n"
        + "\n"
        + "                if (stop) {\n"
        + "                    lighting = min(1.0-shadows, lighting);\n"
        + "                    spec = 0.0;\n"
        + "                }\n"
        + "            }\n"
        + "\n"
        + "            color = applyLighting(color, lighting, spec, ambientColor, sourceColor, gamma);\n"
        + "\n"
        + "             if (colorFog.a!=0.0) {\n"
        + "                float nearDist = 2.0 * (1.-colorFog.a);\n"
        + "                float farDist = 2.*nearDist;\n"
        + "                kFog = smoothstep(nearDist, farDist, kFog); //1.0 - pow(0.4, colorFog.a * max(0.0, kFog-0.1));\n"
        + "                color.rgb = mix(color.rgb, colorFog.rgb, kFog);\n"
        + "            }\n"
        + "\n"
        + "            return clamp(color, 0.0, 1.0);\n"
        + "        }";
  }

  // Colour for rays that miss the surface: fog colour, else the background source, else black.
  public String backgroundCall(String pos) {
    // The string is spliced into both early returns in heightMap: where the clipping box is missed
    // (k1>k2), and where the march reaches k2 without a sign change. It reads colorFog and
    // sourceBkg_specified, which are arguments of heightMap, so it only compiles inside that
    // function. The pos argument is inserted as raw GLSL text.
    return "colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__("
        + pos + ") : vec4(0.0, 0.0, 0.0, 1.0)";
  }
}
