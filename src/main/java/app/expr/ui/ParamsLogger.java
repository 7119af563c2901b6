/*
 * Variant 0 returns "params = " plus the pair. Any other variant logs under the tag ParameterBar
 * by giving AppLogger.debugLazy a new variant-0 ParamsLogger over the same pair, then returns
 * kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.cache2.AppLogger;

public final class ParamsLogger extends na.j_2 implements ma.a_2 {

    public final int variant;
    public final kotlin.Pair $params;

    public ParamsLogger(kotlin.Pair params, int i) {
        super(0);
        this.variant = i;
        this.$params = params;
    }

    @Override
    public final Object p() {
        switch (this.variant) {
            case 0:
                return "params = " + this.$params;
            default:
                AppLogger.INSTANCE.debugLazy("ParameterBar", new ParamsLogger(this.$params, 0));
                return kotlin.Unit.INSTANCE;
        }
    }
}
