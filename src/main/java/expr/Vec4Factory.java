/*
 * A four-number function with an RGBA result type that builds a Color2.
 */
package expr;

public final class Vec4Factory extends NumericFunction4 {
    public static final Vec4Factory INSTANCE = new Vec4Factory();
    public static final Vec4Factory Default = INSTANCE;

    public Vec4Factory() {
        super(RgbaType.instance, 15);
    }

    @Override // expr.NumericFunction4
    public final Object compute(Number number, Number number2, Number number3, Number number4) {
        return new Color2(number.floatValue(), number2.floatValue(), number3.floatValue(), number4.floatValue());
    }
}
