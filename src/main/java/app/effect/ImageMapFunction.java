/*
 * Expression function that pairs an input value with an ImageView read from the environment
 * variable map. It declares two parameters: value, of any type, and map, of image-view type with
 * subtitle Image and tag mask. eval looks both up by name and returns a read-only parameter map
 * holding them under those names. A missing map or a map that is not an ImageView throws with a
 * message, and a map whose status is 2 throws the shared EvalException instance.
 */
package app.effect;

import expr.AbstractFunction;
import expr.AnyType;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.FilterConfig;
import expr.ImageViewType;
import expr.ReadOnlyParamMap;
import expr.DataType;
import expr.TypeRegistry;
import expr.Value;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ImageMapFunction extends AbstractFunction {
    /**
     * Shared instance; the class declares no instance fields of its own.
     */
    public static final ImageMapFunction INSTANCE = new ImageMapFunction();

    public ImageMapFunction() {
        super(h6.a_2.F0(defaultConfigs()), null, null, 6);
    }

    /**
     * Index 0 is value and index 1 is map; the names here are the ones eval looks up in the
     * environment.
     */
    private static FilterConfig[] defaultConfigs() {
        FilterConfig[] configs = new FilterConfig[2];
        AnyType anyType = AnyType.INSTANCE;
        configs[0] = new FilterConfig("value", anyType, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 1073741820);
        ImageViewType imageViewType = ImageViewType.INSTANCE;
        configs[1] = new FilterConfig("map", imageViewType, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 1073741820).withSubtitle("Image").withTag("mask");
        return configs;
    }

    @Override
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        ImageView imageView;
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        Value findVariable = environment2.findVariable("map");
        if (findVariable == null) {
            throw sneakyThrow(new Exception("Variable map not found!"));
        }
        // Status 2 is reported through the shared EvalException object rather than a new exception
        // with a message.
        if (findVariable.status == 2) {
            throw EvalException.INSTANCE;
        }
        Object obj = findVariable.payload;
        // A payload that is not an ImageView, null included, becomes null here and leads to the
        // error below.
        ImageView imageView2 = obj instanceof ImageView ? (ImageView) obj : null;
        if (imageView2 == null) {
            imageView = null;
        } else {
            imageView = imageView2;
        }
        if (imageView == null) {
            StringBuilder sb = new StringBuilder("Variable map is not a ");
            sb.append(na.w_2.a(ImageView.class));
            sb.append(": ");
            sb.append(findVariable);
            throw sneakyThrow(new Exception(sb.toString()));
        }
        // Unlike map, value is read with getVariable and gets no null or status check in this
        // method.
        Value variable = environment2.getVariable("value");
        DataType typeOf = TypeRegistry.typeOf(variable);
        // The result's type comes from wrapping the value's own type with listType, and the
        // payload pairs value with the raw payload and map with the checked ImageView.
        return new Value(new ReadOnlyParamMap(TypeRegistry.listType(typeOf), da.b0_2.p1(new Pair<>("value", variable.payload), new Pair<>("map", imageView))), null, 0, null, 14);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
