/*
 * Keeps a registry of type conversions, keyed by Conversion pairs of input and output type, each
 * holding the operation that rewrites an expression. initialize fills the global map, and register
 * adds to a caller's map or to the global one. convert resolves an expression's output type and
 * returns the expression itself when that type already matches. Otherwise it applies the operation
 * found first in the caller's map and then in the global map.
 */
package expr;

import app.cache2.AppLogger;
import app.effect.shader.HslChannelSet;
import app.effect.shader.RgbChannelSet;
import app.effect4.DebugTag;
import app.imagefx.ui.UiUtilsKt;
import app.lazy.TaskLambda;
import app.shapes.ExprOperation;
import app.ui2.ComposeHelpersKt;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class Conversions {
    public static final LinkedHashMap conversions;

    static {
        new LinkedHashMap<>();
        conversions = new LinkedHashMap<>();
    }

    /**
     * A null map means the global registry; registering the same pair a second time replaces the
     * first operation.
     */
    public static final void register(DataType inType, DataType outType, Map conversionMap, ExprOperation op) {
        (conversionMap == null ? conversions : conversionMap).put(new Conversion(inType, outType), op);
    }

    public static final ExprNode convert(ExprNode expr, DataType outType, Environment2 env, Map conversionMap) {
        DataType inType = ComposeHelpersKt.resolveOutputType(expr, env);
        // When the types already match, as when an int expression is converted to int, no lookup
        // or logging happens.
        if (Objects.equals(inType, outType)) {
            return expr;
        }
        Conversion key = new Conversion(inType, outType);
        LinkedHashMap allConversions = conversions;
        Function1 evaluator;
        // A conversion in the caller's map takes precedence over the global one
        if (conversionMap == null || (evaluator = (Function1) conversionMap.get(key)) == null) {
            evaluator = (Function1) allConversions.get(key);
        }
        AppLogger logger = AppLogger.INSTANCE;
        logger.debugLazy("Conversions", new TaskLambda(inType, outType, evaluator, expr, 6));
        // When nothing matches, every known key is logged so the registered pairs can be seen.
        if (evaluator == null) {
            logger.debugLazy("Conversions", new DebugTag(8, key));
            for (Conversion known : (Set<Conversion>) allConversions.keySet()) {
                AppLogger.INSTANCE.debugLazy("Conversions", new DebugLambda(known, 8, key));
            }
        }

        if (evaluator != null) {
            return (ExprNode) evaluator.invoke(expr);
        }
        // Null means no conversion exists, and the caller must handle that case.
        return null;
    }

    public static final LinkedHashMap newConversionMap() {
        return new LinkedHashMap<>();
    }

    public static final void initialize() {
        IntType intType = IntType.INSTANCE;
        UnspecifiedType unspecifiedType = UnspecifiedType.instance;
        Map map = conversions;
        // Each numeric and matrix type gets a conversion to the unspecified type. Entries are put
        // directly, so calling initialize again overwrites the same keys rather than adding more.
        map.put(new Conversion(intType, unspecifiedType), ExprLambda.TO_NIL);
        map.put(new Conversion(FloatType.INSTANCE, unspecifiedType), ExprLambda.TO_NIL_2);
        DoubleType doubleType = DoubleType.instance;
        map.put(new Conversion(doubleType, unspecifiedType), ExprLambda.TO_NIL_3);
        map.put(new Conversion(Mat2Type.INSTANCE, unspecifiedType), ExprLambda.TO_NIL_4);
        map.put(new Conversion(Mat3Type.INSTANCE, unspecifiedType), ExprLambda.TO_NIL_5);
        map.put(new Conversion(Mat4Type.INSTANCE, unspecifiedType), ExprLambda.TO_NIL_6);
        HslChannelSet hsl = HslChannelSet.INSTANCE;
        map.put(new Conversion(intType, hsl), ExprLambda.HSL_CHANNEL_CALL);
        map.put(new Conversion(hsl, intType), ExprLambda.CHANNEL_INDEX);
        RgbChannelSet rgb = RgbChannelSet.INSTANCE;
        map.put(new Conversion(intType, rgb), ExprLambda.RGB_CHANNEL_CALL);
        map.put(new Conversion(rgb, intType), ExprOperation.RETURN_TYPE);
        // For double, int and RGBA, registers both directions between the element type and its
        // list struct. For example, int converts to a struct with fields value of type int and map
        // of type image view, and back.
        for (DataType elementType : (List<DataType>) UiUtilsKt.listOfNonNull(new DataType[]{doubleType, intType, RgbaType.instance})) {
            register(elementType, TypeRegistry.listType(elementType), null, ExprOperation.SIMPLIFY_MAPPED);
            register(TypeRegistry.listType(elementType), elementType, null, ExprOperation.SIMPLIFY_MAPPED_2);
        }
    }
}
