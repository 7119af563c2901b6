/*
 * Holds two shared l0.b_2 values, each built once by na.i_2.G from a fixed key and a
 * SingletonLambda content.
 */
package app.selector;

import app.iap.SingletonLambda;

public abstract class ColorPickerLambdas {
    public static final l0.b_2 headerLambda = na.i_2.G(-1604127431, SingletonLambda.CONTENT_27, false);
    public static final l0.b_2 bodyLambda = na.i_2.G(-255959952, SingletonLambda.CONTENT_28, false);
}
