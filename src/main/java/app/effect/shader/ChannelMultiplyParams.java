package app.effect.shader;

import expr.IntType;
import expr.UnionType;

/**
 * Union of an integer mode and an RGB channel set of six multipliers.
 */
public final class ChannelMultiplyParams extends UnionType
{
    public static final ChannelMultiplyParams INSTANCE = new ChannelMultiplyParams();

    public ChannelMultiplyParams()
    {
        super(h6.a_2.F0(new ca.f_2[]{new ca.f_2("mode", IntType.INSTANCE), new ca.f_2("channels", RgbChannelSet.INSTANCE)}));
    }
}
