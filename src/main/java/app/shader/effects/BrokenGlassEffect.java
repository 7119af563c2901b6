/*
 * Builds a broken-glass effect on the input image without defining a shader of its own. An
 * EffectBuilder created with 4 runs against the session's lispEnv first, and only then is the
 * expression "(broken-glass source1)" turned into a code effect.
 */
package app.shader.effects;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects7.EffectBuilder;
import app.ui2.ComposeHelpersKt;
import billing.Availability;

public final class BrokenGlassEffect implements EffectMaker {
    public static final BrokenGlassEffect instance = new BrokenGlassEffect();

    @Override
    public Effect createEffect(EditSession drawInfo) {
        n6.b_2.B(drawInfo, "model");
        EffectBuilder eb = new EffectBuilder(drawInfo, 4);
        // Runs before createCodeEffect, so whatever this builder sets up in the session's lispEnv
        // is already in place when the expression is created.
        eb.buildEffect(drawInfo.lispEnv);

        return drawInfo.createCodeEffect("(broken-glass source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * A new delegate wrapping this singleton is returned on every call.
     */
    public final EffectMakerDelegate getFactory() {
        return new EffectMakerDelegate(this);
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
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }
}
