/*
 * Draws circular line art over the source image: arcs with dividers, polygon sectors, separated
 * sector outlines, radial ticks, or, for larger mode values, a stack of randomly chosen, shrinking
 * layers of these. getExtraInputs supplies the distance helpers that getShaderSource calls. The
 * distance to the nearest line is then turned into a color blend with the source, with optional
 * glow.
 */
package app.shapes;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public final class CircleGraphicsShape extends GLImageProcedure implements EffectMaker {
	public static final CircleGraphicsShape INSTANCE = new CircleGraphicsShape();

	private static Object[] buildParams() {
		Object[] objArr = new Object[10];
		objArr[0] = EffectParameters.source1Param;
		// Modes 0 to 3 pick one pattern directly; any higher value builds layers from random
		// values keyed on the mode number.
		objArr[1] = ColumnLayout.rangeParam(0.0d, 4095.0d, EffectParameters.modeParam).withValueOf(0);
		objArr[2] = EffectParameters.colorParam.withValueOf(DefaultShape.defaultColorC);
		objArr[3] = ColumnLayout.rangeParam(1.0d, 100.0d, EffectParameters.countParam).withValueOf(12).withReplacedTags("fine tune");
		// Radius is the inner ring as a fraction of the outer ring radius 0.5, so the default 0.8
		// puts r1 at 0.4.
		objArr[4] = EffectParameters.radiusParam.withValueOf(Double.valueOf(0.8d)).withReplacedTags("fine tune");
		// The shader squares thickness and multiplies it by 0.25 and by the transform scale, so
		// the default 0.1 becomes a line half-width of 0.0025 at unit scale.
		objArr[5] = ColumnLayout.rangeParam(0.0d, 1.0d, EffectParameters.thicknessParam).withValueOf(Double.valueOf(0.1d));
		objArr[6] = ColumnLayout.rangeParam(0.0d, 1.0d, EffectParameters.glowParam).withValueOf(Double.valueOf(0.05d));
		// Variability changes per-sector lengths only in modes 2 and 3 and in layers using them.
		// In disjoint pieces a positive value moves the outer radius, kept at least r1, and a
		// negative one moves the inner radius, kept within 0 to r2.
		objArr[7] = EffectParameters.variabilityUnitParam.withReplacedTags("random");
		objArr[8] = EffectParameters.randomSeedParam.withReplacedTags("random");
		objArr[9] = EffectParameters.modelTransformParam;
		return objArr;
	}

	public CircleGraphicsShape() {
		super(buildParams());
	}

	@Override
	public final Effect createEffect(EffectModel model) {
		model.defineValue(this, "circle-graphics");
		return model.buildExpressionFromList(h6.a_2.E0(new Variant("default", "(circle-graphics source1)", false, true, false, false, 52)));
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
	public final void applyEffect(Effect arg0, EffectModel model) {
		ComposeHelpersKt.handleEffect(arg0, model);
	}

	@Override
	public final boolean isLocked() {
		return true;
	}

	@Override
	public final List getExtraInputs() {
		// distToSegment falls back to the nearer endpoint when the projection leaves the segment,
		// and to the distance from a when both ends coincide; distToArc likewise uses the arc ends
		// outside its angle range. Each sector helper finds the point's sector as
		// floor(angle/dAng) and measures only that sector's lines. For odd n, the tick and
		// disjoint helpers renumber a point just above -PI with the sector near +PI. For n = 3,
		// floor(-1.5) = -2 and floor(1.5) = 1 both name the tick at ±PI, which then gets one
		// random length.
		return h6.a_2.F0(new String[]{"float response(float d, float thickness, float blur) {\n    return  pow(smoothstep(thickness, thickness+blur, d), 0.3);\n}", "float distToSegment(vec2 p, vec2 a, vec2 b) {\n    vec2 ab = b-a;\n    float abLen = length(ab);\n    if (abLen==0.0) return length(p-a);\n    vec2 abNorm = ab/abLen;\n    vec2 ap = p-a;\n    float abProj = dot(ap, abNorm);\n    if (abProj>=0.0 && abProj<=abLen) {\n        return abs(dot(ap, vec2(abNorm.y, -abNorm.x)));\n    }\n    else {\n        return min(length(ap), length(p-b));\n    }\n}", "float distToArc(vec2 p, vec2 center, float radius, float angBegin, float angEnd) {\n    vec2 centerToP = p-center;\n    float angle = atan(centerToP.y, centerToP.x);\n    if (angle>=angBegin && angle<=angEnd) {\n        return abs(length(p-center)-radius);\n    }\n    else {\n        vec2 a = center + radius*vec2(cos(angBegin), sin(angBegin));\n        vec2 b = center + radius*vec2(cos(angEnd), sin(angEnd));\n        return min(length(p-a), length(p-b));\n    }\n}", "float distToRadialTicks(vec2 p, vec2 center, int n, float r1, float r2, float angBegin, float angEnd, float varia, float randomSeed) {\n    float d = 1e10;\n    vec2 centerToP = p-center;\n    float ang = atan(centerToP.y, centerToP.x);\n    float dAng = (angEnd-angBegin)/float(n);\n    float nd = floor(ang/dAng);\n\n    if (varia!=0.0) {\n        if (ang<-PI+dAng/2.0 && mod(float(n), 2.0)==1.0) nd = floor((ang+2.0*PI)/dAng);\n        float dr = varia * rand2relSeeded(vec2(float(nd), float(nd)), randomSeed).x;\n        r2 = max(r1, r2+dr);\n    }\n\n    vec2 dir = vec2(cos((nd+0.5)*dAng), sin((nd+0.5)*dAng));\n    d = min(d, distToSegment(p, center+r1*dir, center+r2*dir));\n\n    return d;\n}", "float distToPiePiece(vec2 p, vec2 center, int n, float r1, float r2, float angBegin, float angEnd) {\n    float d = min(\n        distToArc(p, center, r1, angBegin, angEnd),\n        distToArc(p, center, r2, angBegin, angEnd)\n    );\n    vec2 centerToP = p-center;\n    float ang = atan(centerToP.y, centerToP.x);\n    float dAng = (angEnd-angBegin)/float(n);\n    float nd = floor(ang/dAng);\n\n    vec2 dir = vec2(cos((nd+0.5)*dAng), sin((nd+0.5)*dAng));\n    d = min(d, distToSegment(p, center+r1*dir, center+r2*dir));\n\n    return d;\n}", "float distToPolyPiece(vec2 p, vec2 center, int n, float r1, float r2, float angBegin, float angEnd) {\n    float d = 1e10;\n    vec2 centerToP = p-center;\n    float ang = atan(centerToP.y, centerToP.x);\n    float dAng = (angEnd-angBegin)/float(n);\n    float nd = floor(ang/dAng);\n\n    float a1 = nd*dAng;\n    vec2 dir1 = vec2(cos(a1), sin(a1));\n\n    float a2 = nd*dAng+dAng;\n    vec2 dir2 = vec2(cos(a2), sin(a2));\n\n    d = min(d, distToSegment(p, center+r1*dir1, center+r2*dir1));\n    d = min(d, distToSegment(p, center+r1*dir2, center+r2*dir2));\n    d = min(d, distToSegment(p, center+r2*dir1, center+r2*dir2));\n    d = min(d, distToSegment(p, center+r1*dir1, center+r1*dir2));\n\n    return d;\n}", "float distToDisjointPiePieces(vec2 p, vec2 center, int n, float r1, float r2, float angBegin, float angEnd, float varia, float randomSeed) {\n    float d = 1e10;\n    vec2 centerToP = p-center;\n    float ang = atan(centerToP.y, centerToP.x);\n    float dAng = (angEnd-angBegin)/float(n);\n//    float eAng = dAng * 0.075;\n    float eAng = dAng * 0.1;\n    float nd = floor(ang/dAng);\n\n    float a1 = nd*dAng+eAng;\n    vec2 dir1 = vec2(cos(a1), sin(a1));\n\n    float a2 = nd*dAng+dAng-eAng;\n    vec2 dir2 = vec2(cos(a2), sin(a2));\n    if (varia!=0.0) {\n        if (ang<-PI+dAng/2.0 && mod(float(n), 2.0)==1.0) nd = floor((ang+2.0*PI)/dAng);\n        float dr = varia * rand2relSeeded(vec2(float(nd), float(nd)), randomSeed).x;\n        if (varia>0.0) r2 = max(r1, r2+dr);\n        else r1 = max(0.0, min(r2, r1+dr));\n    }\n\n    d = min(d, distToSegment(p, center+r1*dir1, center+r2*dir1));\n    d = min(d, distToSegment(p, center+r1*dir2, center+r2*dir2));\n    d = min(d, distToArc(p, center, r1, a1, a2));\n    d = min(d, distToArc(p, center, r2, a1, a2));\n\n    return d;\n}"});
	}

	@Override
	public final String getShaderSource(Environment2 arg0) {
		// Above mode 3, mod(mode, 5)+2 layers are drawn, so mode 7 gives 4 and mode 4 gives 6.
		// Each layer picks its pattern from rnd.y, scales variability by the half-integer kv, then
		// shrinks both radii by 0.5+0.9*rnd.x, stopping once that factor falls below 0.05.
		// response is 0 on a line and 1 far away, with an edge width of glow*0.2*scale. gg
		// brightens lines only when glow exceeds 0.5; glow 0.8 gives 0.75 on the line. addK shifts
		// from replacing the source to adding onto it as glow goes from 0.5 to 1.
		return "vec4 circleGraphics(vec2 uv, vec2 outPos, int count, int mode, float randomSeed, float thickness, vec4 color, float radius, float glow, float variability, mat3 modelTransform) {\n    mat3 invModelTransform = inverse(modelTransform);\n    vec2 u = tf(invModelTransform, uv);\n\n    float scale = length(invModelTransform[0].xy);\n\n    thickness = pow(thickness, 2.0)* 0.25 * scale;\n\n    float varia = variability;\n    int m = mode;//int(mod(float(u_Mode), 4.0));\n    float d = 1e10;\n    float r2 = 0.5;\n    float r1 = r2 * radius;\n    if (m==0) d = distToPiePiece(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI);\n    else if (m==1) d = distToPolyPiece(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI);\n    else if (m==2) d = distToDisjointPiePieces(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI, varia, randomSeed);\n    else if (m==3) d = distToRadialTicks(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI, varia, randomSeed);\n    else {\n        int N = int(mod(float(mode), 5.0)+2.0);\n        vec2 rnd = rand2relSeeded(vec2(mode, mode), 0.0);\n        for(int i=0; i<N; ++i) {\n            m = int(mod(4.0*(rnd.y+0.5), 4.0));\n            float kv = floor(rnd.y*2.0+0.5)-0.5;\n            if (m==0) d = min(d, distToPiePiece(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI));\n            else if (m==1) d = min(d, distToPolyPiece(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI));\n            else if (m==2) d = min(d, distToDisjointPiePieces(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI, varia*kv, randomSeed));\n            else d = min(d, distToRadialTicks(u, vec2(0.0, 0.0), int(count), r1, r2, -PI, PI, varia*kv, randomSeed));\n            float scale = 0.5 + 0.9*rnd.x;\n            if (scale<0.05) break;\n            r1 *= scale;\n            r2 *= scale;\n            rnd = rand2relSeeded(rnd, 0.0);\n        }\n    }\n\n    float blur = glow;\n    float k = response(d, thickness, blur * 0.2 * scale);\n    float gg = 0.025*max(0.0, blur*100.0-50.0) *pow(1.0-k, 10.0); \n    float addK = smoothstep(0.5, 1.0, blur);\n    vec4 bkgCol = __source__(uv);\n    vec4 targetCol = vec4(mix(bkgCol.rgb, (color.rgb+vec3(gg, gg, gg))*(gg+1.0), color.a), bkgCol.a);\n    vec4 outCol = mix(mix(targetCol, bkgCol, k), targetCol*(1.0-k)+bkgCol, addK);\n\n    return outCol;\n}            ";
	}

	public final ProxyEffect getProVariant() {
		// Wraps this shape in a ProxyEffect tied to the Pro tier; getPriceTier itself still
		// reports Free.
		return ComposeHelpersKt.attachLicense(this, Availability.Pro);
	}
}
