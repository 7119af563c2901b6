package signature;

import expr.AnyType;
import expr.DataType;
import expr.DoubleType;
import expr.ImageType;

/**
 * The kinds that a function signature's parameters and results take: an image, a number or any
 * value.
 */
public final class ParamTypes {
    public static final DataType IMAGE = ImageType.INSTANCE;
    public static final DataType SCALAR = DoubleType.INSTANCE;
    public static final DataType VALUE = AnyType.INSTANCE;

    private ParamTypes() {
    }
}
