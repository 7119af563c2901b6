package app.effects2;

import billing.Availability;

/**
 * An EffectMaker made from a shader function (the border makers): it names its price tier
 * getAvailability, which is the tier EffectMaker reads.
 */
public interface ShaderEffectMaker extends EffectMaker {
    Availability getAvailability();

    @Override
    default Availability getPriceTier() {
        return getAvailability();
    }
}
