/*
 * Shared union type with two named members: optional, of UnspecifiedType, and value, of ImageType.
 * INSTANCE is the same object as instance.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;

public final class OptionalValueSignature extends UnionType {
    public static final OptionalValueSignature instance = new OptionalValueSignature();
    public static final OptionalValueSignature INSTANCE = instance;

    public OptionalValueSignature() {
        super(UiUtilsKt.listOfNonNull(new kotlin.Pair("optional", UnspecifiedType.instance), new kotlin.Pair("value", ImageType.instance)));
    }
}
