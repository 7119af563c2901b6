/*
 * Provides an effect maker with no shader of its own. createEffect has an EffectBuilder build into
 * the session's lisp environment and then parses a posterize-source-colors call on source1, a name
 * that no registerFunction call in this class defines. The class reports the Free tier and
 * isLocked true.
 */
package app.effect.shader;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects7.EffectBuilder;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

public final class PosterizeSourceColors implements EffectMaker {
    public static final PosterizeSourceColors instance = new PosterizeSourceColors();

    @Override
    public Effect createEffect(EditSession model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // This step runs before parsing, so whatever it builds is already in lispEnv when the
        // expression is read.
        new EffectBuilder(model, 5).buildEffect(model.lispEnv);
        return model.parseEffect("(posterize-source-colors source1)");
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
    public void applyEffect(Effect param1, EditSession param2) {
        ComposeHelpersKt.handleEffect(param1, param2);
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
