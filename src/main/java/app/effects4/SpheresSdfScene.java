/*
 * Builds a signed distance field from a set of spheres whose centres follow a fixed layout for
 * each count. onPrepare reads count, radius, variability, random seed and separation from the
 * environment and picks a layout. It jitters and scales each centre and uploads one vec4 per
 * sphere, centre in xyz and radius in w, as the points uniform. The GLSL from getSdfCode returns,
 * for a point p, the smallest distance to any of the first count spheres.
 */
package app.effects4;

import java.util.Random;

import animation.ParamTransformer;
import app.compose.ColumnLayout;
import app.effect.ShaderBuilder;
import app.render.Vec4ArrayUniform;
import app.ui2.ComposeHelpersKt;
import app.imagefx.ui.UiUtilsKt;
import linalg.Vec3;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalException;
import shapes.ShapeUtils;

public final class SpheresSdfScene extends SdfShape {

    public static final SpheresSdfScene INSTANCE = new SpheresSdfScene();

    public SpheresSdfScene() {
        // count is limited to 1..16, matching the 16-slot points uniform, so from this parameter
        // the general layout in onPrepare's default branch runs only for 16.
        super("spheres", new ParamTransformer(10, UiUtilsKt.listOfNonNull(
    ColumnLayout.intRange(1.0, 16.0, EffectParameters.countParam).withDefault(4),
            EffectParameters.radiusParam.withDefault(0.4),
            EffectParameters.variabilityUnitParam.withDefault(1.0),
            EffectParameters.randomSeedParam,
            EffectParameters.templateScaled.withName("separation").withRandomOffset().withDefault(2.0)
        )), 2);
    }

    @Override
    public final int getMaxSteps() {
        return 100;
    }

    @Override
    public final void onPrepare(ShaderBuilder shaderBuilder, Environment2 environment) throws EvalException {
        double radius = environment.getDouble(EffectParameters.radiusParam.name, 0.5);
        double variability = environment.getDouble(EffectParameters.variabilityUnitParam.name, 1.0);
        double randomSeed = environment.getDouble(EffectParameters.randomSeedParam.name, 0.0);
        double sep = environment.getDouble("separation", 2.0);
        double separation = sep;
        int count = environment.getInt(EffectParameters.countParam.name, 4);
        // Seeded with a fixed 0, so the radius factors repeat on every call and ignore randomSeed;
        // only the positional jitter below depends on the seed.
        Random randomizer = new Random(0);

        int size = count*4;
        float[] uniformValue = new float[size];
        float scale1 = 1;
        double dl = 0.5f*variability;
        float i2 = 1f/2f;
        // With sqrt(3), cases 3 and 4 get an equilateral triangle of side 2 whose vertices at y =
        // -0.577 and 1.155 put its centroid at the origin. i6 = 0.707 gives the cube corners of
        // cases 8 and 9.
        float i3 = (float)Math.sqrt(3)*scale1;
        float i6 = (float)Math.sqrt(2)*scale1/2f;
        float height = i3/3;
        float height2 = i3*2f/3f;
        float h0f = i3/2;
        double height0 = Math.sin(2*Math.PI/5)*scale1;
        float height0f = (float)height0;
        Vec3[] centers;

        // Counts 7, 9, 11, 13 and 15 reuse the layout for one fewer sphere and add a centre at the
        // origin. Case 4 lowers the triangle to z = -0.5 and adds an apex at z = 1.
        switch (count) {
            case 0: centers = new Vec3[0]; break;                 
            case 1: centers = new Vec3[]{ new Vec3(0, 0, 0)}; break;         
            case 2: centers = new Vec3[]{new Vec3(-1, 0, 0), new Vec3(1, 0, 0)}; break;
            case 3: centers = new Vec3[]{new Vec3(-1, -height, 0), new Vec3(1, -height, 0), new Vec3(0, height2,0)}; break;
            case 4: centers = new Vec3[]{new Vec3(-1, -height, -i2), new Vec3(1, -height, -i2), new Vec3(0, height2, -i2), new Vec3(0,0, 1)}; break;
            case 5: centers = new Vec3[]{new Vec3(-2f/3,-height*(2f/3),0), new Vec3(2f/3,-height*(2f/3),0), new Vec3(0,height2*(2f/3),0), new Vec3(0,0,-1), new Vec3(0,0,1)}; break;
            case 6: centers = new Vec3[]{new Vec3(-1,0,0), new Vec3(1,0,0), new Vec3(0,-1,0), new Vec3(0,1,0), new Vec3(0,0,-1), new Vec3(0,0,1)}; break;
            case 7: centers = new Vec3[]{new Vec3(0, 0, 0), new Vec3(-1,0,0), new Vec3(1,0,0), new Vec3(0,-1,0), new Vec3(0,1,0), new Vec3(0,0,-1), new Vec3(0,0,1)}; break;
            case 8: centers = new Vec3[]{new Vec3(-i6, -i6, -i6), new Vec3(i6, -i6, -i6), new Vec3(-i6, i6, -i6), new Vec3(i6, i6, -i6), 
                                         new Vec3(-i6, -i6, i6), new Vec3(i6, -i6, i6), new Vec3(-i6, i6, i6), new Vec3(i6, i6, i6)}; break;
            case 9: centers = new Vec3[]{new Vec3(0, 0, 0), new Vec3(-i6, -i6, -i6), new Vec3(i6, -i6, -i6), new Vec3(-i6, i6, -i6), new Vec3(i6, i6, -i6), 
                                         new Vec3(-i6, -i6, i6), new Vec3(i6, -i6, i6), new Vec3(-i6, i6, i6), new Vec3(i6, i6, i6)}; break;
            // The flattened array must hold at least count centres, because the jitter loop
            // indexes centers up to count-1.
            case 10: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(4,-i2,h0f,0), ShapeUtils.polygonVertices(4, i2,h0f,0)
                }).toArray(new Vec3[0]); break;
            case 11: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,0),new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(4,-i2,h0f,0), ShapeUtils.polygonVertices(4, i2,h0f,0)
                }).toArray(new Vec3[0]); break;
            case 12: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(5,-(float)height0/2,height0f,0), ShapeUtils.polygonVertices(5,height0f/2,height0f,(float)Math.sin(Math.PI/5))
                }).toArray(new Vec3[0]); break;
            case 13: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,0),new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(5,-(float)height0/2,height0f,0), ShapeUtils.polygonVertices(5,height0f/2,height0f,(float)Math.sin(Math.PI/5))
                }).toArray(new Vec3[0]); break;
            case 14: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(6,-1f/2,1,0), ShapeUtils.polygonVertices(6,i2,1,0)
                }).toArray(new Vec3[0]); break;
            case 15: centers = ComposeHelpersKt.flattenArrays(new Vec3[][]{
                {new Vec3(0,0,0), new Vec3(0,0,-1), new Vec3(0,0,1)}, ShapeUtils.polygonVertices(6,-1f/2,1,0), ShapeUtils.polygonVertices(6,i2,1,0)
                }).toArray(new Vec3[0]); break;
            default: { //n>15, sqrt(n)>3.87
                // spread the points over a unit sphere, poles first and last
                double height0a = 2.0* Math.PI /Math.sqrt(count);
                int m = count-1;
                // For 16, height0a = 2π/4 = π/2 is the azimuth step, and height0b = (π - π/2)/15 =
                // π/30. Index 0 and m are the poles at z = -1 and +1. Index i between them gets
                // polar angle π/4 + i*π/30 and azimuth i*π/2, so i = 1 lands near (0, 0.777,
                // 0.629).
                double height0b = (Math.PI-1*height0a)/(m); 
                                                
                centers = new Vec3[count];
                for (int i=0; i<count; ++i) {
                    Vec3 point;
                    if (i==0) {
                        point = new Vec3(0,0,-scale1);
                    } else if (i==m) {
                        point = new Vec3(0,0,scale1);
                    } else {
                        double heightX = 1.0 * height0a;
                        double k = heightX*0.5+i*height0b;
                        float scale2 = scale1*(float)Math.sin(k);
                        point = new Vec3(scale2*(float)Math.cos(i*height0a), scale2*(float)Math.sin(i*height0a), scale1*(float)Math.cos(k));
                    }
                    centers[i]=point;
                }
                break;
            }
        }

        // offset each center by a per-index seeded jitter
        for (int i=0; i<count; ++i) {
            // Seeding by index gives each sphere its own sine phases, and randomSeed shifts them
            // with weight nextDouble()+1, so a changing seed moves the centres smoothly. Each axis
            // offset lies in [-dl, dl] with dl = 0.5*variability, so variability 0 removes both
            // the jitter and the radius spread.
            Random r2 = new Random(i);
            double k = Math.sin(r2.nextDouble()*Math.PI*2+(r2.nextDouble()+1)*randomSeed); 
            double tx = dl*k; 
            double ty = Math.sin(r2.nextDouble()*Math.PI*2+(r2.nextDouble()+1)*randomSeed);
            double tz = dl*Math.sin(r2.nextDouble()*Math.PI*2+(r2.nextDouble()+1)*randomSeed);   
            int index = i*4;
            Vec3 center = centers[i];
            // The jitter is added before multiplying by separation, so separation scales the
            // layout and the jitter together.
            uniformValue[index+0] = (center.x+(float)tx)*(float)separation;
            uniformValue[index+1] = (center.y+(float)(dl*ty))*(float)separation;
            uniformValue[index+2] = (center.z+(float)tz)*(float)separation;
            // With u in [0,1), the radius is (variability*(u-0.5)+1.1)*radius*0.1; radius 0.4 and
            // variability 1 give 0.024 to 0.064.
            uniformValue[index+3] = (float)((scale1*variability*(randomizer.nextFloat()-0.5f)+1.1f)*radius*0.1f);        
        }
        
        Vec4ArrayUniform uniform = new Vec4ArrayUniform("points", uniformValue, 16, false);
        shaderBuilder.putUniform("points", uniform);
        
    }
  
    @Override
    public final String getSdfCode() {
        // The minimum of distance-to-centre minus w gives the union of the spheres, and count 0
        // yields 1e7. The vec4[16] parameter matches the uniform's 16 slots.
        String code =
"""
float sdf(vec3 p, int count, float radius, float randomSeed, float separation, vec4[16] points) {
    float d = 1e7;
    for(int i=0; i<count; ++i) {
        vec4 q = points[i];
        d = min(d, length(p-q.xyz) - q.w);
    }
    return d;
}           \s""";
        return code;
    }

}
