/*
 * Turns a two-element list of a name key and a type expression into a named, typed Flow for a
 * struct or union field. The type expression is resolved through the ExpressionCompiler given at
 * construction. The name loses one leading colon. A malformed pair raises ExpressionException,
 * worded for structs when kind is 0 and for unions otherwise. apply is the Evaluator entry point
 * and forwards to parse.
 */
package expr;

import app.flow.Flow;
import app.functions.Evaluator;
import app.regex.Regexes;
import app.ui2.AbstractLogMessage;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StructFieldParser extends AbstractLogMessage implements Evaluator {
    public final int kind;
    public final ExpressionCompiler typeResolver;

    /**
     * kind only selects the error wording; parsing is the same for every kind.
     */
    public StructFieldParser(ExpressionCompiler expressionCompiler, int i) {
        super(1);
        this.kind = i;
        this.typeResolver = expressionCompiler;
    }

    @Override // app.functions.Evaluator
    public Object apply(Object obj) {
        // The argument is cast to a List, so any non-list argument throws ClassCastException here.
        switch (this.kind) {
            case 0:
                return parse((List<? extends Object>) obj);
            default:
                return parse((List<? extends Object>) obj);
        }
    }

    public final Flow parse(List<? extends Object> list) {
        // Any exception, checked or not, leaves unchanged through sneakyThrow.
        try {
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(list, "it");
                    // Only elements 0 and 1 are read. A list shorter than two throws
                    // IndexOutOfBoundsException, and extra elements are ignored.
                    Object obj = list.get(0);
                    Object obj2 = list.get(1);
                    // The name must be a NameKey and the type a ConsCell. A NameKey printing as
                    // ":width" gives the field name "width".
                    if ((obj instanceof NameKey) && (obj2 instanceof ConsCell)) {
                        DataType type = this.typeResolver.parseType((ConsCell) obj2);
                        String name = obj.toString();
                        // Keyword names carry a leading ':'
                        if (Regexes.startsWith(name, ':')) {
                            // Only one colon is removed, so "::a" becomes ":a".
                            name = name.substring(1);
                            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
                        }
                        return new Flow(name, type);
                    }
                    // Both elements go into the message, showing which side failed the check.
                    StringBuilder sb = new StringBuilder("Incorrect struct type expression. Cause: name: ");
                    sb.append(obj);
                    sb.append(", type: ");
                    sb.append(obj2);
                    throw new ExpressionException(sb.toString());
                // Same steps as the struct case, with union wording in the error.
                default:
                    Intrinsics.checkNotNullParameter(list, "it");
                    Object obj3 = list.get(0);
                    Object obj4 = list.get(1);
                    if ((obj3 instanceof NameKey) && (obj4 instanceof ConsCell)) {
                        DataType type2 = this.typeResolver.parseType((ConsCell) obj4);
                        String name2 = obj3.toString();
                        if (Regexes.startsWith(name2, ':')) {
                            name2 = name2.substring(1);
                            Intrinsics.checkNotNullExpressionValue(name2, "this as java.lang.String).substring(startIndex)");
                        }
                        return new Flow(name2, type2);
                    }
                    StringBuilder sb2 = new StringBuilder("Incorrect union type expression. Cause: name: ");
                    sb2.append(obj3);
                    sb2.append(", type: ");
                    sb2.append(obj4);
                    throw new ExpressionException(sb2.toString());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
