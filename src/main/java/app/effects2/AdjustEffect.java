package app.effects2;

import app.effect.shader.AdjustFunction;
import expr.FilterConfig;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "adjust" modifier of the modifiers group (ModelActions): wraps the input in the adjust
 * procedure, each of whose parameters besides the source starts at its own default (one without a default,
 * the resolution, is not bound: applyVariant needs a value for each bound parameter).
 */
public final class AdjustEffect extends ModifierEffect {
    public AdjustEffect(EffectModel model) {
        super(model, "adjust", AdjustFunction.INSTANCE, defaults(), new LinkedHashMap());
    }

    private static Map defaults() {
        LinkedHashMap values = new LinkedHashMap();
        for (FilterConfig param : AdjustFunction.INSTANCE.getParameters()) {
            if (!"source".equals(param.name) && param.getValue() != null) {
                values.put(param.name, param.getValue());
            }
        }
        return values;
    }
}
