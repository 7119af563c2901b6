/*
 * Holds the shared "channels" parameter definition and function name for the channel-multiplier
 * effect, and turns an integer channel code into the six-channel multiplier map. decodeChannels
 * peels six base-9 digits off the code, lowest first. It passes each digit through channelValue
 * and hands the six results to HslChannelsFunction.createFunction.
 */
package app.effect.shader;

import expr.FilterConfig;
import expr.ReadOnlyParamMap;

public abstract class ChannelMultiplierSpec
{
    /**
     * Its default is an Integer, which ChannelMultiplierFunction.onPrepare expands through
     * decodeChannels rather than using as a map.
     */
    public static final FilterConfig channelsParam = (new FilterConfig("channels", ChannelMultiplyParams.INSTANCE, Integer.valueOf(398580), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741816)).withPosition(new ta.h_2(0, 531440)).withSubtitle("Channels").withExpanded().withScale(16.0D);
    public static final String functionName = "channel-multiplier";

    // Decodes a base-9 code: each digit selects the multiplier for red, green, blue, hue, saturation and luminance in turn
    public static final ReadOnlyParamMap decodeChannels(int code)
    {
        // digit + (... >> 31 & 9) is a floor modulo that keeps digits of negative codes in 0..8
        int digit = code % 9;
        // Example: code 15 is 1*9 + 6, so red uses digit 6 (1.0) and green digit 1 (-2.0). The
        // four remaining digits are 0, giving -4.0 each.
        double red = channelValue(digit + (((digit ^ 9) & (-digit | digit)) >> 31 & 9));
        code /= 9;
        digit = code % 9;
        digit += ((digit ^ 9) & (-digit | digit)) >> 31 & 9;
        double green = channelValue(digit);
        int remaining = code / 9;
        digit = remaining % 9;
        digit += ((digit ^ 9) & (-digit | digit)) >> 31 & 9;
        double blue = channelValue(digit);
        code = remaining / 9;
        digit = code % 9;
        digit += ((digit ^ 9) & (-digit | digit)) >> 31 & 9;
        double hue = channelValue(digit);
        code /= 9;
        digit = code % 9;
        digit += ((digit ^ 9) & (-digit | digit)) >> 31 & 9;
        double saturation = channelValue(digit);
        code /= 9;
        digit = code % 9;
        digit += ((digit ^ 9) & (-digit | digit)) >> 31 & 9;
        double luminance = channelValue(digit);
        code /= 9;
        return HslChannelsFunction.createFunction(red, green, blue, hue, saturation, luminance);
    }

    // Digit 4 maps to 0; other digits map to +/- 2^(|digit - 4| - 2)
    public static final double channelValue(int digit)
    {
        // The nine digits 0 through 8 give -4, -2, -1, -0.5, 0, 0.5, 1, 2, 4. Each nonzero result
        // is a power of two, so computing in float and widening to double loses nothing.
        int offset = digit - 4;
        double value;
        if (offset == 0)
        {
            value = 0.0D;
        }
        else if (offset > 0)
        {
            float exponent = (float) offset;
            value = (double) (float) StrictMath.pow(2.0F, exponent - 2.0F);
        }
        else
        {
            float exponent = (float) (-offset);
            value = -((double) (float) StrictMath.pow(2.0F, exponent - 2.0F));
        }

        return value;
    }
}
