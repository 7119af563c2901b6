/*
 * Suspend lambda that writes a text form of a stored value to a BufferedWriter. Mode 0 writes a
 * Bookmark's toString. Any other mode writes an effect's describeEffect text, or an empty string,
 * and logs that text. The three-argument invoke passes the writer and continuation to writeNode.
 * writeNode builds a fresh instance, sets its writer and runs invokeSuspend at once, so the write
 * finishes before invoke returns.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.effect4.StatusMessageLambda;
import app.functions.ResolutionContentFn;
import java.io.BufferedWriter;
import java.io.Writer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ExpressionWriter extends SuspendLambda implements ResolutionContentFn {
    public BufferedWriter writer;
    /**
     * 0 selects the Bookmark path in all three methods; every other value selects the effect path.
     */
    public final int mode;
    public final Object value;

    public ExpressionWriter(int i, Object obj, Continuation continuation) {
        // Arity 3 matches the three-argument invoke.
        super(3, continuation);
        this.mode = i;
        this.value = obj;
    }

    @Override // app.functions.ResolutionContentFn
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored, and both branches make the same call.
        switch (this.mode) {
            case 0:
                return writeNode((BufferedWriter) obj2, (Continuation) obj3);
            default:
                return writeNode((BufferedWriter) obj2, (Continuation) obj3);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            String str;
            Unit unit = Unit.INSTANCE;
            int i = this.mode;
            Object obj2 = this.value;
            switch (i) {
                case 0:
                    // Rethrows if the resume value carries a failure; writeNode always passes
                    // Unit, so this does not throw on that path.
                    ResultKt.throwOnFailure(obj);
                    this.writer.write(((Bookmark) obj2).toString());
                    return unit;
                default:
                    ResultKt.throwOnFailure(obj);
                    Writer bufferedWriter2 = this.writer;
                    // A value that is not an EffectFromNode, or whose describeEffect returns null,
                    // writes an empty string.
                    EffectFromNode effectFromNode = obj2 instanceof EffectFromNode ? (EffectFromNode) obj2 : null;
                    if (effectFromNode == null || (str = effectFromNode.describeEffect()) == null) {
                        str = "";
                    }
                    AppLogger.INSTANCE.debugLazy("Model", new StatusMessageLambda(str, 8));
                    bufferedWriter2.write(str);
                    return unit;
            }
        } catch (Throwable thrown) {
            // IO errors from write leave here unchanged, without a checked-exception declaration.
            throw rethrow(thrown);
        }
    }

    public final Unit writeNode(BufferedWriter bufferedWriter, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Object obj = this.value;
        switch (i) {
            case 0:
                // This cast throws ClassCastException if a mode 0 value is not a Bookmark, before
                // anything is written.
                ExpressionWriter expressionWriter = new ExpressionWriter(0, (Bookmark) obj, continuation);
                expressionWriter.writer = bufferedWriter;
                expressionWriter.invokeSuspend(unit);
                return unit;
            default:
                ExpressionWriter expressionWriter2 = new ExpressionWriter(1, (Effect) obj, continuation);
                expressionWriter2.writer = bufferedWriter;
                expressionWriter2.invokeSuspend(unit);
                return unit;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
