/*
 * Holds one static value, built once when the class initializes, from IconLambda.LoopBackIcon.
 */
package app.selector;

public abstract class ComposableCache {
    public static final l0.b_2 cachedComposable = na.i_2.G(1566760170, IconLambda.LoopBackIcon, false);
}
