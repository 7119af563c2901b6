package app.compose;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import expr.FilterConfig;
import kotlin.jvm.functions.Function3;

/**
 * Helpers that the effect parameter lists and a few composables call under this holder name.
 *
 * Ranges: a parameter (FilterConfig) has three. The slider or standard range is what the user
 * normally drags through (FilterConfig.withPoint); the outer or hard range bounds any value
 * (withOffset); the inner or soft range is the ideal part, which a random value is drawn from
 * (withSize). Each helper here takes the low and high ends, then the parameter, and gives a
 * copy with that range. Scales: the default transform scale of a transform parameter
 * (withUniformScale), which every scale helper here gives.
 *
 * Hashes: each hash helper (value, acc, m) is one step of a data class's hashCode, (acc + hash(value)) * m;
 * a primitive value is boxed, whose hash is the one Kotlin uses.
 *
 * Composition: emitContent/bind run a node's modifier materializer and open the groups that follow
 * it; Column runs a column's content and closes the groups that the caller opened for it.
 */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    private static ta.a_2 span(double low, double high) {
        return new ta.a_2(low, high);
    }

    public static FilterConfig withRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig range(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangeParam(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig ranged(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangedParam(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig valueRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig sliderRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig withSliderRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangeOf(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig centeredRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig signedRangeOf(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangeInt(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig intRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig wideRanged(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig unitRangeParam(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig signedRangeParam(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig scaledRangeParam(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig scaleRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig boundedRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig slider(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangeSlider(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig withOuterRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig withHardRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig withBounds(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig withLimits(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig bounded(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig boundsOf(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig limitsOf(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig clamped(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig clampRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig limited(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig randomOffset(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig withInnerRange(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig withSoftBounds(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig withSoftRange(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig softRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig withFineRange(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig withDefault(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig withInitialValue(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig scaled(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig withDefaultScale(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig defaultParam(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig withFactor(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig stepOf(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig withScale(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    // The same ranges and scales under the names that the effect lists call them by through
    // ParamRanges, ParameterRanges, Ranges and ParamBuilders: a value range that the user drags
    // through (lerp, scalingRange...), a hard limit (limit, clamp, withDisplayRange...) or the ideal
    // part that presets and random values keep to (presetRange, mapRange, withSoftLimits...).

    public static FilterConfig lerp(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig withIntRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig scalingRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig scalingRangeExp(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig withValueRange(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig rangedSigned(double low, double high, FilterConfig config) {
        return config.withPoint(span(low, high));
    }

    public static FilterConfig limit(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig limitRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig clamp(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig withDisplayRange(double low, double high, FilterConfig config) {
        return config.withOffset(span(low, high));
    }

    public static FilterConfig withSoftLimits(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig presetRange(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig mapRange(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig softBounded(double low, double high, FilterConfig config) {
        return config.withSize(span(low, high));
    }

    public static FilterConfig fixedScale(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig defaulted(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig uniformScaleDefault(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static FilterConfig withStep(double scale, FilterConfig config) {
        return config.withUniformScale(scale);
    }

    public static int hashCombineInt(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    public static int combineHash(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    public static int hashCombine(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    public static int mixHash(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    public static int hashStep(Object value, int acc, int m) {
        return (acc + java.util.Objects.hashCode(value)) * m;
    }

    /** The name a value shows, as Kotlin's toString of it. */
    public static String nameOf(Object value) {
        return String.valueOf(value);
    }

    /** Runs the node's modifier materializer, then opens the content group and its first remember group. */
    public static void emitContent(int changed, Object materializer, Object updater, Composer composer, int contentKey,
            int rememberKey) {
        ((Function3<Object, Object, Object, Object>) materializer).invoke(updater, composer, changed);
        Composer2 c = (Composer2) composer;
        c.startReplaceableGroup(contentKey);
        c.startReplaceableGroup(rememberKey);
    }

    public static void bind(int changed, Object materializer, Object updater, Composer composer, int contentKey,
            int rememberKey) {
        emitContent(changed, materializer, updater, composer, contentKey, rememberKey);
    }

    /**
     * Runs a column's content (a composable block of no scope, as TitledContentLambda's), then closes the content
     * group, the node and the layout group, each as its flag says (true for a node).
     */
    public static void Column(int changed, Object content, Composer composer, boolean first, boolean second,
            boolean third) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, changed);
        Composer2 c = (Composer2) composer;
        c.end(first);
        c.end(second);
        c.end(third);
    }
}
