/*
 * Returns the variant string of an effect and variant pair unchanged and ignores the effect;
 * INSTANCE is a shared instance that holds no state.
 */
package app.actions;

import app.effects2.Effect;
import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import functions.SuspendFunction2;

public final class VariantPicker extends AbstractLogMessage implements SuspendFunction2 {
    public static final VariantPicker INSTANCE = new VariantPicker();

    public VariantPicker() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Effect effect = (Effect) p0;
        String variant = (String) p1;
        // Both arguments are checked, so a null effect throws even though it is not used.
        Intrinsics.checkNotNullParameter(effect, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(variant, "variant");
        return variant;
    }
}
