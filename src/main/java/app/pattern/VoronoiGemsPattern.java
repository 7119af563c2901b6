/*
 * Voronoi gem pattern maker: each cell is shaded from its border distance and border normal,
 * tinted by a per-cell color, and blended toward the neighbouring cell's color near edges. The
 * constructor declares color variability (default 0.75), the shared colorBleed input, a base color
 * and variability. getExtraInputs adds the color(id) helper, which the voronoiGems shader calls
 * for both the cell and its nearest neighbour.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.EffectMakerDefaults;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

import java.util.List;

public final class VoronoiGemsPattern extends ShaderInputs implements EffectMaker {
    public static final VoronoiGemsPattern INSTANCE = new VoronoiGemsPattern();

    public VoronoiGemsPattern() {
        super(EffectParameters.colorVariabilityParam.withValueOf(Double.valueOf(0.75)), ColorBleedOption.colorBleed, EffectParameters.color1.withSeed("Color"), EffectParameters.variabilityParam);
    }

    @Override
    public final Effect createEffect(EditSession editSession) {
        editSession.defineValue(this, "voronoi-gems");
        return editSession.createCodeEffect("(voronoi-gems)");
    }

    @Override
    public final String getName2() {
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
    public final List getExtraInputs() {
        // The blue channel stays within 0.05 of 0.5, so the per-cell variation falls mainly on red
        // and green.
        return UiUtilsKt.singletonListOf("vec3 color(vec2 id) {\n    return vec3(0.25+0.75*hash22(id), 0.5+0.05*hash22(id+123.0).x);\n}");
    }

    @Override
    public final String getShaderSource(Environment2 environment2) {
        // variability is tripled before the tile lookup. cb rises as d2/d falls from 2 toward 1,
        // which is toward the border; that term reaches 0.25 where d2 equals d, and d of 0.9 or
        // more adds 0.05. So colorBleed 3 gives a mix factor of 0.9 at the border, and negative
        // values push the color away from the neighbour's. Faces whose normal points up have their
        // light multiplied by up to 2.5.
        return "vec4 voronoiGems(vec2 pos, vec2 outPos, float colorBleed, float variability, vec4 color1, float colorVariability) {\n    vec2 uv = pos;\n    \n    Tile cell = getVoronoiTile(uv, variability*3.0);\n    //return vec4(fract(cell.tileId.xy)*0.1, fract(cell.secondTileId.x*0.1), 1.0);\n    \n    float d = cell.centerDist;\n    float d2 = cell.secondCenterDist;\n    vec2 id = cell.tileId;\n    vec2 secId = cell.secondTileId;\n    float b = cell.borderDist;\n    vec2 normal = cell.borderNormal;\n    \n    float s = dot(normal, vec2(0.0, 1.0));\n    float light = pow(b, 0.35);\n    \n    float plight = 1.0 + 1.5*smoothstep(0.6, 1.0, s);\n    float nlight = (1.0-light) * (1.5 + smoothstep(0.25, 1.0, -s));\n    light *= mix(nlight, plight, smoothstep(-0.2, 0.2, s));\n    \n    float cb = 0.05*smoothstep(0.0, 0.9, d) + 0.25*smoothstep(2.0, 1.0, d2/d);\n    vec3 rgb = mix(color1.rgb, color(id), colorVariability);\n    vec3 col = mix(rgb, color(secId), colorBleed*cb) * light; // gems    \n\n    return vec4(col, 1.0);\n}\n";
    }
}
