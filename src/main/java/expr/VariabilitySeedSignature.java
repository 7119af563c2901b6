package expr;

import app.imagefx.ui.UiUtilsKt;
import ca.f_2;

public final class VariabilitySeedSignature extends StructType {
    /**
     * Shared struct type with two double members, "variability" then "seed".
     */
    public static final VariabilitySeedSignature instance = new VariabilitySeedSignature();
    public static final VariabilitySeedSignature INSTANCE = instance;

    public VariabilitySeedSignature() {
        super(UiUtilsKt.listOfNonNull(new f_2("variability", DoubleType.instance), new f_2("seed", DoubleType.instance)));
    }
}
