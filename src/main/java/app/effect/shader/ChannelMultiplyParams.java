/*
 * Union parameter type pairing an integer "mode" with a "channels" value typed as RgbChannelSet,
 * used as the type of ChannelMultiplierSpec.channelsParam.
 */
package app.effect.shader;

import expr.IntType;
import expr.UnionType;

public final class ChannelMultiplyParams extends UnionType
{
    public static final ChannelMultiplyParams INSTANCE = new ChannelMultiplyParams();

    public ChannelMultiplyParams()
    {
        super(h6.a_2.F0(new kotlin.Pair[]{new kotlin.Pair("mode", IntType.INSTANCE), new kotlin.Pair("channels", RgbChannelSet.INSTANCE)}));
    }
}
