/*
 * Singleton union type built from two named pairs: "unspecified" mapped to UnspecifiedType and
 * "value" mapped to DoubleType.
 */
package expr;

import app.imagefx.ui.UiUtilsKt;

public final class StructFieldsType extends UnionType {
    public static final StructFieldsType instance = new StructFieldsType();
    public static final StructFieldsType INSTANCE = instance;

    public StructFieldsType() {
        super(UiUtilsKt.fromPairs(new kotlin.Pair[]{new kotlin.Pair("unspecified", UnspecifiedType.instance), new kotlin.Pair("value", DoubleType.instance)}));
    }
}
