/*
 * A free, locked preset that parses a fixed expression. The expression is a lambda wrapping globe
 * with source, intensity and modelTransform parameters, applied to source1 with its own transform.
 */
package app.shader;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;

public final class GlobeSourceEffect implements EffectMaker {

    public static final GlobeSourceEffect INSTANCE;

    public GlobeSourceEffect() {
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        n6.b_2.B(model, "model");
        // intensity defaults to 0.15 within a definition range of -10 to 10 and is not passed at
        // the call, so it keeps that default. The modelTransform given at the call replaces the
        // parameter's 0.75 default.
        return model.parse("((lambda ((param source :inherit (globe source)) (param intensity :type #<union :constant <double> :mapped <struct :value <double> :map <image-view>>> :icon \"Intensity\" :definitionRange (-10.0 10.0) :standardRange (-2.0 2.0) :idealRange (-1.0 1.0) :displayName \"intensity\" :shortDisplayName \"intensity\" :default 0.15) (param modelTransform :type #<mat3> :icon \"TransformModel\" :displayName \"Transform\" :shortDisplayName \"Transform\" :default (mat3 (vec3 0.75 0.0 0.0) (vec3 0.0 0.75 0.0) (vec3 0.0 0.0 1.0)))) (globe  :source source :intensity intensity :modelTransform modelTransform))  :source source1 :modelTransform (mat3 (vec3 0.84376466 0.0 0.0 ) (vec3 -0.0 0.84376466 0.0 ) (vec3 0.20095730000000003 -0.37691712000000005 1.0 ) ))");
    }

    @Override
    public final String getName2() {
        // The name is derived from this class through getClassName.
        return app.ui2.ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        // Application is delegated unchanged to ComposeHelpersKt.handleEffect.
        app.ui2.ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    static {
        GlobeSourceEffect globeSourceEffect = new GlobeSourceEffect();
        INSTANCE = globeSourceEffect;
    }
}
