/*
 * An immutable description of one number selector: its name, current value and scale, allowed and
 * standard ranges, scale limits, the transform pair, step functions, and optional marks, ticks,
 * closestTrueValue and label. The masked constructor fills in defaults bit by bit. copyWithValue
 * builds a copy with a new value and scale. equals, hashCode and toString cover all sixteen fields
 * in the same order.
 */
package app.selector;

import app.effects2.ValueMapper;

import java.util.ArrayList;
import java.util.Map;

public final class NumberSelectorModel {
    /**
     * closestTrueValue, label, notableMarks and ticks may be null. hashCode treats null as 0, and
     * the masked constructor sets them to null when their bits are set.
     */
    public final ma.k_2 closestTrueValue;
    public final ma.n_2 decrement;
    public final String name;
    public final ma.s_2 notableMarks;
    /**
     * minScale and maxScale have no parameters in the masked constructor. Without bits 64 and 128
     * they are 0.0.
     */
    public final double minScale;
    public final double maxScale;
    public final ta.d_2 range;
    public final ta.d_2 standardRange;
    /**
     * specialRanges is compared and hashed as a whole map, so two models differ when any entry
     * differs.
     */
    public final Map specialRanges;
    public final double scale;
    public final ma.k_2 transform;
    public final ma.k_2 inverseTransform;
    public final ma.n_2 increment;
    public final ma.n_2 label;
    /**
     * ticks is an Object here, though the masked constructor accepts only an ArrayList.
     */
    public final Object ticks;
    public final double value;

    public NumberSelectorModel(String name, double value, double scale, ta.d_2 range, ta.d_2 standardRange, Map specialRanges, double minScale, double maxScale, ma.k_2 transform, ma.k_2 inverseTransform, ma.n_2 increment, ma.n_2 decrement, ma.s_2 notableMarks, Object ticks, ma.k_2 closestTrueValue, ma.n_2 label) {
        n6.b_2.B(name, "name");
        n6.b_2.B(standardRange, "standardRange");
        n6.b_2.B(specialRanges, "specialRanges");
        n6.b_2.B(transform, "transform");
        n6.b_2.B(inverseTransform, "inverseTransform");
        n6.b_2.B(increment, "increment");
        n6.b_2.B(decrement, "decrement");
        this.name = name;
        this.value = value;
        this.scale = scale;
        this.range = range;
        this.standardRange = standardRange;
        this.specialRanges = specialRanges;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.transform = transform;
        this.inverseTransform = inverseTransform;
        this.increment = increment;
        this.decrement = decrement;
        this.notableMarks = notableMarks;
        this.ticks = ticks;
        this.closestTrueValue = closestTrueValue;
        this.label = label;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public NumberSelectorModel(String name, double value, double scale, ta.a_2 range, ta.a_2 standardRange, Map specialRanges, ma.k_2 transform, ma.k_2 inverseTransform, ma.n_2 increment, ma.n_2 decrement, ma.s_2 notableMarks, ArrayList ticks, ma.k_2 closestTrueValue, ma.n_2 label, int mask) {
        // Only bits 16 through 32768 are read. Bits for name, value, scale and range change
        // nothing. Bit 16 reuses range as standardRange, 32 uses da.w_2.x as specialRanges, and 64
        // sets minScale to 0.0001. Bit 128 sets maxScale to range.m() - range.j(): with those
        // returning 10 and 2, mask 208 gives minScale 0.0001, maxScale 8 and standardRange equal
        // to range. Bits 256 through 2048 swap in the ValueMapper and IconLambda functions. Bits
        // 4096 through 32768 null out the optional fields.
        this(name, value, scale, range, (mask & 16) != 0 ? range : standardRange, (mask & 32) != 0 ? da.w_2.x : specialRanges, (mask & 64) != 0 ? 0.0001d : 0.0d, (mask & 128) != 0 ? ((Number) range.m()).doubleValue() - ((Number) range.j()).doubleValue() : 0.0d, (mask & 256) != 0 ? ValueMapper.Mapper16 : transform, (mask & 512) != 0 ? ValueMapper.Mapper17 : inverseTransform, (mask & 1024) != 0 ? IconLambda.RoundDownToStep : increment, (mask & 2048) != 0 ? IconLambda.RoundUpToStep : decrement, (mask & 4096) != 0 ? null : notableMarks, (mask & 8192) != 0 ? null : ticks, (mask & 16384) != 0 ? null : closestTrueValue, (mask & 32768) != 0 ? null : label);
    }

    /**
     * Every field except value and scale is passed on as the same reference, so the copy shares
     * transform, step and label functions with the source. copyWithValue(m, 2.5, 1.0) gives a
     * model equal to m apart from value 2.5 and scale 1.0.
     */
    public static NumberSelectorModel copyWithValue(NumberSelectorModel numberSelectorModel, double value, double scale) {
        String name = numberSelectorModel.name;
        ta.d_2 range = numberSelectorModel.range;
        ta.d_2 standardRange = numberSelectorModel.standardRange;
        Map specialRanges = numberSelectorModel.specialRanges;
        double minScale = numberSelectorModel.minScale;
        double maxScale = numberSelectorModel.maxScale;
        ma.k_2 transform = numberSelectorModel.transform;
        ma.k_2 inverseTransform = numberSelectorModel.inverseTransform;
        ma.n_2 increment = numberSelectorModel.increment;
        ma.n_2 decrement = numberSelectorModel.decrement;
        ma.s_2 notableMarks = numberSelectorModel.notableMarks;
        Object ticks = numberSelectorModel.ticks;
        ma.k_2 closestTrueValue = numberSelectorModel.closestTrueValue;
        ma.n_2 label = numberSelectorModel.label;
        numberSelectorModel.getClass();
        n6.b_2.B(name, "name");
        n6.b_2.B(range, "range");
        n6.b_2.B(standardRange, "standardRange");
        n6.b_2.B(specialRanges, "specialRanges");
        n6.b_2.B(transform, "transform");
        n6.b_2.B(inverseTransform, "inverseTransform");
        n6.b_2.B(increment, "increment");
        n6.b_2.B(decrement, "decrement");
        return new NumberSelectorModel(name, value, scale, range, standardRange, specialRanges, minScale, maxScale, transform, inverseTransform, increment, decrement, notableMarks, ticks, closestTrueValue, label);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberSelectorModel)) {
            return false;
        }
        NumberSelectorModel numberSelectorModel = (NumberSelectorModel) obj;
        String other = numberSelectorModel.name;
        if (!n6.b_2.u(this.name, other)) {
            return false;
        }
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This agrees with the Double.hashCode values used in hashCode.
        if (Double.compare(this.value, numberSelectorModel.value) != 0) {
            return false;
        }
        if (Double.compare(this.scale, numberSelectorModel.scale) != 0) {
            return false;
        }
        if (!n6.b_2.u(this.range, numberSelectorModel.range)) {
            return false;
        }
        if (!n6.b_2.u(this.standardRange, numberSelectorModel.standardRange)) {
            return false;
        }
        if (!n6.b_2.u(this.specialRanges, numberSelectorModel.specialRanges)) {
            return false;
        }
        if (Double.compare(this.minScale, numberSelectorModel.minScale) != 0) {
            return false;
        }
        if (Double.compare(this.maxScale, numberSelectorModel.maxScale) != 0) {
            return false;
        }
        if (!n6.b_2.u(this.transform, numberSelectorModel.transform)) {
            return false;
        }
        if (!n6.b_2.u(this.inverseTransform, numberSelectorModel.inverseTransform)) {
            return false;
        }
        if (!n6.b_2.u(this.increment, numberSelectorModel.increment)) {
            return false;
        }
        if (!n6.b_2.u(this.decrement, numberSelectorModel.decrement)) {
            return false;
        }
        if (!n6.b_2.u(this.notableMarks, numberSelectorModel.notableMarks)) {
            return false;
        }
        if (!n6.b_2.u(this.ticks, numberSelectorModel.ticks)) {
            return false;
        }
        if (!n6.b_2.u(this.closestTrueValue, numberSelectorModel.closestTrueValue)) {
            return false;
        }
        if (!n6.b_2.u(this.label, numberSelectorModel.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and then multiplied by 31, in the same field order that
        // equals checks. name, range, standardRange, specialRanges, transform, inverseTransform,
        // increment and decrement are dereferenced without a null check.
        int result = this.name.hashCode() * 31;
        result = (Double.hashCode(this.value) + result) * 31;
        result = (Double.hashCode(this.scale) + result) * 31;
        result = (this.range.hashCode() + result) * 31;
        result = (this.standardRange.hashCode() + result) * 31;
        result = (this.specialRanges.hashCode() + result) * 31;
        result = (Double.hashCode(this.minScale) + result) * 31;
        result = (Double.hashCode(this.maxScale) + result) * 31;
        result = (this.transform.hashCode() + result) * 31;
        result = (this.inverseTransform.hashCode() + result) * 31;
        result = (this.increment.hashCode() + result) * 31;
        result = (this.decrement.hashCode() + result) * 31;
        ma.s_2 notableMarks = this.notableMarks;
        result = (result + (notableMarks == null ? 0 : notableMarks.hashCode())) * 31;
        Object ticks = this.ticks;
        result = (result + (ticks == null ? 0 : ticks.hashCode())) * 31;
        ma.k_2 closestTrueValue = this.closestTrueValue;
        result = (result + (closestTrueValue == null ? 0 : closestTrueValue.hashCode())) * 31;
        ma.n_2 label = this.label;
        // The last field is added without a final multiplication by 31.
        return result + (label != null ? label.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String name = this.name;
        double value = this.value;
        double scale = this.scale;
        ta.d_2 range = this.range;
        ta.d_2 standardRange = this.standardRange;
        Map specialRanges = this.specialRanges;
        double minScale = this.minScale;
        ma.k_2 inverseTransform = this.inverseTransform;
        ma.n_2 increment = this.increment;
        // Every field is printed in declaration order. closestTrueValue and label appear under the
        // labels getClosestTrueValue and getLabel.
        StringBuilder sb = new StringBuilder("NumberSelectorModel(name=");
        sb.append(name);
        sb.append(", value=");
        sb.append(value);
        sb.append(", scale=");
        sb.append(scale);
        sb.append(", range=");
        sb.append(range);
        sb.append(", standardRange=");
        sb.append(standardRange);
        sb.append(", specialRanges=");
        sb.append(specialRanges);
        sb.append(", minScale=");
        sb.append(minScale);
        sb.append(", maxScale=");
        sb.append(this.maxScale);
        sb.append(", transform=");
        sb.append(this.transform);
        sb.append(", inverseTransform=");
        sb.append(inverseTransform);
        sb.append(", increment=");
        sb.append(increment);
        sb.append(", decrement=");
        sb.append(this.decrement);
        sb.append(", notableMarks=");
        sb.append(this.notableMarks);
        sb.append(", ticks=");
        sb.append(this.ticks);
        sb.append(", getClosestTrueValue=");
        sb.append(this.closestTrueValue);
        sb.append(", getLabel=");
        sb.append(this.label);
        sb.append(")");
        return sb.toString();
    }
}
