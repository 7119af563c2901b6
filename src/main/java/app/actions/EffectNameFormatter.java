/*
 * Produces an upper-cased display name for an effect: a label from MapLabels.labels when one is
 * stored under the effect name, otherwise the name with hyphens turned into spaces. The second
 * argument is only checked for null and is not used otherwise.
 */
package app.actions;

import checks.Intrinsics;
import app.effects2.Effect;
import app.effects2.MapLabels;
import functions.SuspendFunction2;
import java.util.Map;
import strings.TextUtils;
import app.ui2.AbstractLogMessage;

public final class EffectNameFormatter extends AbstractLogMessage implements SuspendFunction2 {
    public static final EffectNameFormatter INSTANCE = new EffectNameFormatter();

    public EffectNameFormatter() {
        super(2);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        Effect effect = (Effect) p0;
        String effectName = (String) p1;
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(effectName, "<anonymous parameter 1>");
        // The effect name is the lookup key; a name missing from the map takes the fallback path.
        String cacheKey = effect.getEffectName();
        Map<String, String> map2 = MapLabels.labels;
        Intrinsics.checkNotNullParameter(cacheKey, "name");
        Map<String, String> map = MapLabels.labels;
        String str = (String) map.get(cacheKey);
        // For example "color-shift" with no stored label becomes "color shift", and then "COLOR
        // SHIFT".
        if (str == null) {
            str = TextUtils.replace(cacheKey, '-', ' ');
        }
        // The no-argument toUpperCase follows the default locale, so results can differ between
        // locales for some letters.
        String upperCase = str.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        return upperCase;
    }
}
