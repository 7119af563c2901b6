package m;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (stubs/) for Compose's TwoWayConverter under its obfuscated name (its implementation class with
 * the two functions): a is convertToVector, b convertFromVector. It is a real TwoWayConverter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class j1_2 implements androidx.compose.animation.core.TwoWayConverter {
    public final Function1 a;
    public final Function1 b;

    public j1_2(Function1 toVector, Function1 fromVector) {
        this.a = toVector;
        this.b = fromVector;
    }

    /** The stand-in for a real converter: the same two functions. */
    public static j1_2 of(androidx.compose.animation.core.TwoWayConverter converter) {
        return new j1_2(converter.getConvertToVector(), converter.getConvertFromVector());
    }

    @Override
    public Function1 getConvertToVector() {
        return a;
    }

    @Override
    public Function1 getConvertFromVector() {
        return b;
    }
}
