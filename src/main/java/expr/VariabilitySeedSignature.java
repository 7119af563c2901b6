/*
 * Shared struct type with two DoubleType fields, variability and then seed, in that order.
 * INSTANCE is the same object as instance.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;

public final class VariabilitySeedSignature extends StructType {
    public static final VariabilitySeedSignature instance = new VariabilitySeedSignature();
    public static final VariabilitySeedSignature INSTANCE = instance;

    public VariabilitySeedSignature() {
        super(UiUtilsKt.listOfNonNull(new kotlin.Pair("variability", DoubleType.instance), new kotlin.Pair("seed", DoubleType.instance)));
    }
}
