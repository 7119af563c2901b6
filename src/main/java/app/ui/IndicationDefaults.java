/*
 * Supplies the composition local that holds the indication, plus a Modifier extension that
 * attaches an EffectFactory to an interaction source.
 */
package app.ui;

import app.checks.Intrinsics;
import animation.ComposedLambda;
import app.effects2.DefaultShape;
import androidx.compose.foundation.interaction.InteractionSource;
import app.indication.NoIndication;
import app.modifier.Modifier;
import compose.runtime.internal.CompositionLocal;

public abstract class IndicationDefaults {
    public static final CompositionLocal LocalIndication;

    static {
        NoIndication noIndication = NoIndication.INSTANCE;
        // Seeds the local with NoIndication.INSTANCE as its default value.
        LocalIndication = new CompositionLocal(noIndication);
    }

    public static final Modifier withIndication(Modifier modifier, InteractionSource interactionSource, EffectFactory effectFactory) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        boolean enabled = androidx.compose.ui.platform.r1_2.a;
        // effectFactory and interactionSource are not used here; they are captured in a
        // ComposedLambda that is handed to DefaultShape.composed.
        return DefaultShape.composed(modifier, androidx.compose.ui.platform.l1_2.A, new ComposedLambda(effectFactory, 1, interactionSource));
    }
}
