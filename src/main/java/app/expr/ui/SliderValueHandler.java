/*
 * One-argument callback that forwards a value to the stored SliderParameter's onChange, with kind
 * deciding how the input is read. Kinds 0 and 1 choose between UnspecifiedValue.instance and the
 * result of a new DebugTag(1, parameter).invoke(). Any other kind forwards the input as a double.
 */
package app.expr.ui;

import app.effects2.SliderParameter;

import expr.UnspecifiedValue;

public final class SliderValueHandler extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final SliderParameter parameter;

    public SliderValueHandler(SliderParameter parameter, int kind) {
        super(1);
        this.kind = kind;
        this.parameter = parameter;
    }

    @Override
    public final Object G(Object input) {
        Object value = UnspecifiedValue.instance;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        SliderParameter parameter = this.parameter;
        switch (kind) {
            case 0: {
                ma.k_2 onChange;
                // Kind 0 needs a Boolean: true sends UnspecifiedValue.instance and false sends the
                // DebugTag value. A null input fails on unboxing.
                if ((Boolean) input) {
                    onChange = parameter.onChange;
                } else {
                    onChange = parameter.onChange;
                    value = new app.effect4.DebugTag(1, parameter).invoke();
                }
                onChange.G(value);
                return unit;
            }
            case 1: {
                ma.k_2 onChange;
                // Kind 1 compares the number's int value with 1. So 1, or 1.5 after truncation,
                // sends UnspecifiedValue.instance, while 0 or 2 sends the DebugTag value.
                if (((Number) input).intValue() == 1) {
                    onChange = parameter.onChange;
                } else {
                    onChange = parameter.onChange;
                    value = new app.effect4.DebugTag(1, parameter).invoke();
                }
                onChange.G(value);
                return unit;
            }
            default: {
                double doubleValue = ((Number) input).doubleValue();
                parameter.onChange.G(doubleValue);
                return unit;
            }
        }
    }
}
