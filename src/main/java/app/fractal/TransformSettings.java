package app.fractal;

import app.effects2.DefaultShape;
import expr.EffectParameters;
import expr.FilterConfig;
import expr.ParamRegistry;
import expr.TransformType;
import app.imagefx.ui.UiUtilsKt;
import app.compose.ColumnLayout;

import java.util.List;
import java.util.Map;

/**
 * Holds the shared parameter list for orbit-style transforms. It is filled once, when the class
 * loads.
 */
public abstract class TransformSettings {
    public static final List orbitSettings;

    static {
        // The untagged list is built but not kept; only the "orbits" copies below are stored.
        UiUtilsKt.listOfNonNull(new FilterConfig[]{
                ColumnLayout.withRange(0.0, 63.0, EffectParameters.modeParam.withSeed("orbit mode")).withValueOf(5),
                EffectParameters.colorParam.withValueOf(DefaultShape.defaultColor),
                ColumnLayout.withLimits(-1e6, 1e6,
                        ColumnLayout.withRange(-100.0, 100.0, EffectParameters.offsetParam.withSeed("color offset"))),
                ColumnLayout.withRange(0.01, 100.0, EffectParameters.templateOffset.withName("colorPower").withSeed("color power"))
                        .withValueOf(1.0).withDefaultMode()});
        Map paramEntries = ParamRegistry.entries;
        // Every entry is tagged "orbits". Orbit mode defaults to 5 within 0..63. Color offset
        // slides over −100..100 but accepts up to ±1e6. Color power runs 0.01..100 and starts at
        // 1.0. The last entry is the orbit transform itself, a shift by -1 in x.
        orbitSettings = UiUtilsKt.listOfNonNull(new FilterConfig[]{
                ColumnLayout.withRange(0.0, 63.0, EffectParameters.modeParam.withSeed("orbit mode"))
                        .withValueOf(5).replaceParameterToParamTags("orbits"),
                EffectParameters.colorParam.withValueOf(DefaultShape.defaultColor).replaceParameterToParamTags("orbits"),
                ColumnLayout.withLimits(-1e6, 1e6,
                        ColumnLayout.withRange(-100.0, 100.0, EffectParameters.offsetParam.withSeed("color offset")))
                        .replaceParameterToParamTags("orbits"),
                ColumnLayout.withRange(0.01, 100.0, EffectParameters.templateOffset.withName("colorPower").withSeed("color power"))
                        .withValueOf(1.0).withDefaultMode().replaceParameterToParamTags("orbits"),
                new FilterConfig("transformOrbit", TransformType.TRANSFORM, UiUtilsKt.translateMatrix(-1.0, 0.0), null, null, null, null, null, null, null, null, null, null, null,
                        "Transform", "T. Orbit", null, true, null, null, null, 1073561592)
                        .replaceParameterToParamTags("orbits")});
    }

}
