package app.render;

import app.delay.PriorityChannels;

/**
 * Function of several kinds, each over the owner it is made with. Kind 0 maps a name found in shader code
 * to the include registered under it, in the owner's includes (ShaderIncludes) or, failing that, in their
 * parents; null for a name that no include has, so that findDependencies keeps only known includes.
 * Kind 4 builds the navigation options of an app.selector.ScreenNavigator. Kind 5 names a texture of a
 * RenderBudget's list; kind 6 gives a channel of PriorityChannels with its usage count ("2: 7").
 * Kinds 2 and 3 tell whether an item selector's transition still runs at a time (ms): kind 2 a DurationLerp
 * until its window has passed, kind 3 a DecayAnimation while it has speed left.
 */
public final class UniformNameTransform extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final Object owner;

    public UniformNameTransform(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object G(Object name) {
        switch (this.kind) {
            case 2: {
                app.selector.DurationLerp lerp = (app.selector.DurationLerp) this.owner;
                return ((Number) name).longValue() <= lerp.startTime + lerp.durationMillis;
            }
            case 3:
                return ((app.selector.DecayAnimation) this.owner).speed != 0.0f;
            case 4: {
                // The navigation options of an app.selector.ScreenNavigator: back to its argument's
                // route when it names one.
                String popUpTo = ((app.selector.ScreenNavigator) this.owner).argument;
                if (popUpTo != null) {
                    ((androidx.navigation.NavOptionsBuilder) name).popUpTo(popUpTo,
                            (kotlin.jvm.functions.Function1) app.effects2.ValueMapper.Mapper20);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5:
                return ((GlTexture) name).label;
            case 6: {
                int channel = ((Number) name).intValue();
                return channel + ": " + ((PriorityChannels) this.owner).usageCounts[channel];
            }
            default:
                for (ShaderIncludes level = (ShaderIncludes) this.owner; level != null; level = level.parent) {
                    Object include = level.includes.get(name);
                    if (include != null) {
                        return include;
                    }
                }
                return null;
        }
    }
}
