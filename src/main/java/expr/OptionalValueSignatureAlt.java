/*
 * Shared union type with an optional member of UnspecifiedType and a value member of
 * ImageViewType2.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;

public final class OptionalValueSignatureAlt extends UnionType {
    public static final OptionalValueSignatureAlt instance = new OptionalValueSignatureAlt();
    /**
     * All six aliases refer to the single object created in instance, so comparing any two of them
     * with == succeeds.
     */
    public static final OptionalValueSignatureAlt INSTANCE = instance;
    public static final OptionalValueSignatureAlt OPTIONAL = instance;
    public static final OptionalValueSignatureAlt DEFAULT = instance;
    public static final OptionalValueSignatureAlt optional = instance;
    public static final OptionalValueSignatureAlt optionalSource = instance;
    public static final OptionalValueSignatureAlt optionalValue = instance;

    public OptionalValueSignatureAlt() {
        super(UiUtilsKt.listOfNonNull(new kotlin.Pair("optional", UnspecifiedType.instance), new kotlin.Pair("value", ImageViewType2.instance)));
    }
}
