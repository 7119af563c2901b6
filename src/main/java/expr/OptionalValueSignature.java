package expr;

import app.imagefx.ui.UiUtilsKt;
import ca.f_2;

public final class OptionalValueSignature extends UnionType {
    /**
     * Shared union of an unspecified "optional" member and an image "value" member.
     */
    public static final OptionalValueSignature instance = new OptionalValueSignature();
    public static final OptionalValueSignature INSTANCE = instance;

    public OptionalValueSignature() {
        super(UiUtilsKt.listOfNonNull(new f_2("optional", UnspecifiedType.instance), new f_2("value", ImageType.instance)));
    }
}
