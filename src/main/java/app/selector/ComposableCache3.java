/*
 * Calls na.i_2.G once at class load for each pair of a fixed int key and a lambda, and keeps three
 * results as public static fields: one built from SingletonLambda.CONTENT_DEFAULT and two from the
 * IconLambda triangle down and up variants.
 */
package app.selector;

import app.iap.SingletonLambda;

public abstract class ComposableCache3 {
    public static final l0.b_2 ComposableLambdaA = na.i_2.G(1722810471, SingletonLambda.CONTENT_DEFAULT, false);
    public static final l0.b_2 ComposableLambdaB;
    public static final l0.b_2 ComposableLambdaC;

    static {
        na.i_2.G(1513929166, IconLambda.Placeholder, false);
        na.i_2.G(-2052780082, IconLambda.ArrowDropDownIcon, false);
        na.i_2.G(954096581, IconLambda.ArrowDropUpIcon, false);
        ComposableLambdaB = na.i_2.G(-963049363, IconLambda.TriangleDownIcon, false);
        ComposableLambdaC = na.i_2.G(855659189, IconLambda.TriangleUpIcon, false);
    }
}
