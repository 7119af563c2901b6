package expr;

import app.imagefx.ui.UiUtilsKt;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;

/**
 * Loads an image from the "uri" parameter. The result is an image value or an error-status image.
 */
public final class ImageLoadProcedure extends AbstractFunction {
    public static final ImageLoadProcedure instance = new ImageLoadProcedure();
    public static final ImageLoadProcedure INSTANCE = instance;

    public ImageLoadProcedure() {
        super(UiUtilsKt.singletonListOf(new FilterConfig("uri", StringType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820)), null, ImageType.INSTANCE, 2);
    }

    @Override // expr.AbstractFunction
    public final Value eval(Environment2 environment2, EvalContext evalContext) {
        n6.b_2.B(evalContext, "evalContext");
        try {
            Value variable = environment2.findVariable("uri");
            // A missing variable raises a plain Exception, which the EvalException handler below
            // does not catch, so it reaches the caller.
            if (variable == null) {
                throw rethrow(new Exception("Variable uri not found!"));
            }
            // An argument that is already an error becomes an error image through the handler
            // below.
            if (variable.status == 2) {
                throw EvalException.instance;
            }
            Object payload = variable.payload;
            // A payload that is not a StringLiteral is also raised to the caller rather than turned
            // into an error value.
            if (!(payload instanceof StringLiteral)) {
                throw rethrow(new Exception("Variable uri is not a " + na.w_2.a(StringLiteral.class) + ": " + variable));
            }
            StringLiteral stringValue = (StringLiteral) payload;
            return new Value(PrimitiveProcedureKt.loadImage2(stringValue, -1, evalContext), null, 0, null, 14);
        } catch (EvalException unused) {
            return new Value(ImageType.INSTANCE);
        } catch (Exception e) {
            // loadImage2's own exceptions reach the caller unchanged, like the ones raised above.
            throw rethrow(e);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write "throw rethrow(...)" so the compiler treats the call site as the end of
        // the path.
        throw (T) thrown;
    }
}
