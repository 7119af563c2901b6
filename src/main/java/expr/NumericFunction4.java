/*
 * A base for functions that take up to four numeric arguments named x, y, z and w. The low four
 * mask bits choose which arguments exist and so which config each gets. Bit 0x10 makes the output
 * a plain number instead of the given type. eval reads each chosen argument from the environment
 * and uses 0.0 for an absent one, then passes all four to compute.
 */
package expr;

public abstract class NumericFunction4 extends AbstractFunction {
    public final String xKey;
    public final String yKey;
    public final String zKey;
    public final String wKey;

    /** Bits of {@code mask} select the default argument names and output type. */
    public NumericFunction4(RgbaType type, int mask) {
        // For example, mask 0x13 declares the arguments x and y and gives the output type number.
        super(h6.a_2.F0(argumentConfigs(mask)), null, (mask & 0x10) != 0 ? new NumberType() : type, 2);
        // The keys come from the same names as the configs, so each key equals its argument's
        // name, or null.
        this.xKey = argumentName(mask, 0);
        this.yKey = argumentName(mask, 1);
        this.zKey = argumentName(mask, 2);
        this.wKey = argumentName(mask, 3);
    }

    private static String argumentName(int mask, int index) {
        // Bit i selects the i-th letter of "xyzw". For example, mask 5 (binary 0101) gives "x" for
        // index 0 and "z" for index 2.
        return (mask & (1 << index)) != 0 ? "xyzw".substring(index, index + 1) : null;
    }

    private static FilterConfig[] argumentConfigs(int mask) {
        // The array is sized by the number of set bits among the low four bits. One config is made
        // per chosen name, so the array fills exactly.
        FilterConfig[] configs = new FilterConfig[Integer.bitCount(mask & 0xF)];
        int n = 0;
        // Every argument config shares the same default value of 0.0.
        Double defaultValue = Double.valueOf(0.0);
        for (int i = 0; i < 4; i++) {
            if (argumentName(mask, i) == null) {
                continue;
            }
            configs[n++] = new FilterConfig(argumentName(mask, i), new NumberType(), defaultValue, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 1073741816);
        }
        return configs;
    }

    @Override
    public final Value eval(Environment2 env, EvalContext evalContext) throws EvalException {
        // An argument that was never declared is read as 0.0, so compute always receives four
        // numbers.
        Number x = this.xKey != null ? env.getNumber(this.xKey) : Double.valueOf(0.0);
        Number y = this.yKey != null ? env.getNumber(this.yKey) : Double.valueOf(0.0);
        Number z = this.zKey != null ? env.getNumber(this.zKey) : Double.valueOf(0.0);
        Number w = this.wKey != null ? env.getNumber(this.wKey) : Double.valueOf(0.0);
        Object result = compute(x, y, z, w);

        // compute may return a ready Value, which is passed through as it is. Any other result is
        // wrapped in a new Value.
        return result instanceof Value ? (Value)result : new Value(result, null, 0, null, 14);
    }

    public abstract Object compute(Number x, Number y, Number z, Number w);
}
