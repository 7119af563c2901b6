/*
 * Holds two GLSL blur functions as Java strings, one sampling along the vertical axis and one
 * along the horizontal, so a blur can run them as two separate passes. Both come from one template
 * and differ only in the offset vector put in place of the XXX placeholder. Each function uses tf,
 * withShapeAspectRatio, gaussian, u_Source and u_SourceTransform without declaring them, so the
 * shader it is pasted into must supply them.
 */
package app.effects7;

public abstract class BlurShaderSources {
	/**
	 * The blur radius fades in with distance from the shape centre: with hardness 0.5 and cDist
	 * 0.75, smoothstep gives 0.5, so the radius is halved. Samples are taken in pairs on either
	 * side of uv and squared, and the root of their mean is returned. The gap between samples
	 * grows by 1/gaussian(d/radius) and the mip level by the log of that, so sparser far samples
	 * take the place of Gaussian weights. If the radius is no larger than one step, only the
	 * centre texel is used.
	 */
	public static final String verticalBlurSource = """
			vec4 blur(vec2 uv, vec2 outPos, float radius, float hardness, float shapeAspectRatio, vec2 sourceDim, mat3 modelTransform) {
			    float pixel = 2.0 / sourceDim.y;
			   \s
			    float cDist = length(withShapeAspectRatio(tf(inverse(modelTransform), uv), shapeAspectRatio));
			    radius = radius * smoothstep(hardness, 1.000001, cDist);
			   \s
			    float sizing = radius/(80.0*pixel);
			    if (sizing>1.0) pixel *= sizing;
			    float baseLod = log(sizing);
			    vec4 total = texture(u_Source, vec2(u_SourceTransform * vec3(uv, 1.0)));
			    total *= total;
			    float div = 1.0;
			    float d = pixel;
			    float step = pixel;
			    float lod = baseLod;
			    float gInv = 1.0;
			    while (d<radius) {
			        vec2 u1 = uv-XXX;
			        vec2 u2 = uv+XXX;
			        float g = gaussian(d/radius);
			        vec4 col1 = texture(u_Source, vec2(u_SourceTransform * vec3(u1, 1.0)), lod);
			        vec4 col2 = texture(u_Source, vec2(u_SourceTransform * vec3(u2, 1.0)), lod);
			        total += (col1*col1 + col2*col2);
			        div += 2.0;
			        gInv = 1.0/g;
			        step = pixel*gInv;
			        lod = baseLod + log(gInv);
			        d+=step;
			    }
			    return sqrt(total/div);
			}""".replace("XXX", "vec2(0.0, d)");

	/**
	 * The same template with the offset along x instead of y.
	 */
	public static final String horizontalBlurSource = """
			vec4 blur(vec2 uv, vec2 outPos, float radius, float hardness, float shapeAspectRatio, vec2 sourceDim, mat3 modelTransform) {
			    float pixel = 2.0 / sourceDim.y;
			   \s
			    float cDist = length(withShapeAspectRatio(tf(inverse(modelTransform), uv), shapeAspectRatio));
			    radius = radius * smoothstep(hardness, 1.000001, cDist);
			   \s
			    float sizing = radius/(80.0*pixel);
			    if (sizing>1.0) pixel *= sizing;
			    float baseLod = log(sizing);
			    vec4 total = texture(u_Source, vec2(u_SourceTransform * vec3(uv, 1.0)));
			    total *= total;
			    float div = 1.0;
			    float d = pixel;
			    float step = pixel;
			    float lod = baseLod;
			    float gInv = 1.0;
			    while (d<radius) {
			        vec2 u1 = uv-XXX;
			        vec2 u2 = uv+XXX;
			        float g = gaussian(d/radius);
			        vec4 col1 = texture(u_Source, vec2(u_SourceTransform * vec3(u1, 1.0)), lod);
			        vec4 col2 = texture(u_Source, vec2(u_SourceTransform * vec3(u2, 1.0)), lod);
			        total += (col1*col1 + col2*col2);
			        div += 2.0;
			        gInv = 1.0/g;
			        step = pixel*gInv;
			        lod = baseLod + log(gInv);
			        d+=step;
			    }
			    return sqrt(total/div);
			}""".replace("XXX", "vec2(d, 0.0)");	
}
