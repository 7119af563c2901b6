/*
 * Union parameter type pairing an integer "mode" with a "channels" value typed as HslChannelSet.
 */
package app.effect.shader;

import expr.IntType;
import expr.UnionType;

public final class ChannelSwapParams extends UnionType
{
    public static final ChannelSwapParams INSTANCE = new ChannelSwapParams();

    public ChannelSwapParams()
    {
        super(h6.a_2.F0(new kotlin.Pair[]{new kotlin.Pair("mode", IntType.INSTANCE), new kotlin.Pair("channels", HslChannelSet.INSTANCE)}));
    }
}
