/*
 * Holds only static members: indexToMapping turns an integer index into six channel choices for
 * ChannelSelector.channelMap, and channels is a FilterConfig named "channels", built on
 * ChannelSwapParams.INSTANCE with an integer default, then placed, subtitled and expanded.
 */
package app.effect.shader;

import expr.FilterConfig;
import expr.ReadOnlyParamMap;

public abstract class ChannelSwapParams2 {

    // Splits the index into six base-9 digits, one channel choice per digit.
    public static final ReadOnlyParamMap indexToMapping(int index) {
        // Each later digit divides by 9 once more before taking the modulo. For example, index 10
        // gives digits 1, 1, 0, 0, 0, 0. Only six digits are read, so 9^6 wraps back to all zeros.
        int clamppedIndex1 = Math.floorMod(index, 9);
        int clamppedIndex2 = Math.floorMod(index / 9, 9);
        int clamppedIndex3 = Math.floorMod((index / 9) / 9, 9);
        int clamppedIndex4 = Math.floorMod(((index / 9) / 9) / 9, 9);
        int clamppedIndex5 = Math.floorMod((((index / 9) / 9) / 9) / 9, 9);
        int clamppedIndex6 = Math.floorMod(((((index / 9) / 9) / 9) / 9) / 9, 9);
        return ChannelSelector.channelMap(clamppedIndex1, clamppedIndex2, clamppedIndex3, clamppedIndex4, clamppedIndex5, clamppedIndex6);
    }

    public static final String channelSwapName = "channel-swap";

    public static final FilterConfig channels = new FilterConfig("channels", ChannelSwapParams.INSTANCE, Integer.valueOf(323847), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)
            .withPosition(new ta.h_2(0, 1000000))
            .withSubtitle("Channels")
            .withExpanded();
}
