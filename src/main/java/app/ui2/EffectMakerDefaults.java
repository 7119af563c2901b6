package app.ui2;

import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;

/**
 * Bodies of the effect-maker members that an effect does not write itself, under the names the
 * effect classes call them by. The name is the class name (ComposeHelpersKt.getClassName); applying
 * or configuring an effect adds nothing, as ComposeHelpersKt.handleEffect does nothing; a tier wraps
 * the maker in a ProxyEffect (ComposeHelpersKt.attachLicense).
 */
public final class EffectMakerDefaults {
    private EffectMakerDefaults() {
    }

    public static String getName(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static String nameOf(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static String getName2(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static String defaultName(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static String effectName(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static String getClassName(Object maker) {
        return ComposeHelpersKt.getClassName(maker);
    }

    public static void applyEffect(Object effect, Object model) {
    }

    public static void configure(Object effect, Object model) {
    }

    public static void defaultConfigure(Object effect, Object model) {
    }

    public static void applyDefaults(Object effect, Object model) {
    }

    public static void afterCreate(Object effect, Object model) {
    }

    public static void applyDefault(Object effect, Object model) {
    }

    public static void handleEffect(Object effect, Object model) {
    }

    public static ProxyEffect createProxy(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect withAvailability(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect proxyFor(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect attachLicense(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect proxyProduct(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect tierProxy(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect getProDefinition(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }

    public static ProxyEffect requireTier(EffectMaker maker, Availability license) {
        return ComposeHelpersKt.attachLicense(maker, license);
    }
}
