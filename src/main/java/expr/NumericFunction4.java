package expr;

/**
 * Base for numeric functions of up to four arguments. Subclasses implement compute, and eval wraps
 * its result.
 */
public abstract class NumericFunction4 extends AbstractFunction {
    public final String xKey;
    public final String yKey;
    public final String zKey;
    public final String wKey;

    /** Bits of {@code mask} select the default argument names and output type. */
    public NumericFunction4(RgbaType type, int mask) {
        // Mask bit 0x1 names the first argument "x". A clear bit leaves the name null. Bits 0x2,
        // 0x4 and 0x8 do the same for "y", "z" and "w".
        String arg1;
        if ((mask & 1) != 0) {
            arg1 = "x";
        } else {
            arg1 = null;
        }
        String arg2;
        if ((mask & 2) != 0) {
            arg2 = "y";
        } else {
            arg2 = null;
        }
        String arg3;
        if ((mask & 4) != 0) {
            arg3 = "z";
        } else {
            arg3 = null;
        }
        String arg4;
        if ((mask & 8) != 0) {
            arg4 = "w";
        } else {
            arg4 = null;
        }
        DataType outputType;
        // Bit 0x10 makes the output a plain number instead of the given type. For example, mask
        // 0x1F names all four arguments and outputs a number.
        if ((mask & 0x10) != 0) {
            outputType = new NumberType();
        } else {
            outputType = type;
        }
        FilterConfig[] configs = new FilterConfig[4];
        // Every argument is numeric and defaults to 0.0.
        Double defaultValue = Double.valueOf(0.0);
        configs[0] = new FilterConfig(arg1, new NumberType(), defaultValue, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1073741816);
        configs[1] = new FilterConfig(arg2, new NumberType(), defaultValue, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1073741816);
        configs[2] = new FilterConfig(arg3, new NumberType(), defaultValue, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1073741816);
        configs[3] = new FilterConfig(arg4, new NumberType(), defaultValue, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1073741816);
        super(h6.a_2.F0(configs), null, outputType, 2);
        // The keys come from the same locals as the configs, so each key equals its argument's
        // name, or null.
        this.xKey = arg1;
        this.yKey = arg2;
        this.zKey = arg3;
        this.wKey = arg4;
    }

    @Override
    public final Value eval(Environment2 env, EvalContext evalContext) throws EvalException {
        Number x = env.getNumber(this.xKey);
        Number y = env.getNumber(this.yKey);
        Number z = env.getNumber(this.zKey);
        Number w = env.getNumber(this.wKey);
        // A Value returned by compute is passed through unchanged. Any other result is wrapped.
        Object result = compute(x, y, z, w);

        return result instanceof Value ? (Value)result : new Value(result, null, 0, null, 14);
    }

    public abstract Object compute(Number x, Number y, Number z, Number w);
}
