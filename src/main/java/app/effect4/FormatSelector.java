/*
 * Adapts a list and an evaluator into a one-argument function whose behavior depends on kind. Kind
 * 1 finds the IdAndString whose string matches the argument and passes its id to the evaluator.
 * Kind 2 turns a number into a list index and passes that element. Every other kind maps an
 * integer index to the evaluator's result for that element.
 */
package app.effect4;

import app.cache2.AppLogger;
import app.delayed.IdAndString;
import app.ui2.ComposeHelpersKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FormatSelector extends Lambda implements Function1 {
    public final int kind;
    public final List list;
    public final Function1 evaluator;

    /**
     * This constructor always builds the string-matching variant, kind 1.
     */
    public FormatSelector(List list, Function1 evaluator) {
        super(1);
        this.kind = 1;
        this.list = list;
        this.evaluator = evaluator;
    }

    public FormatSelector(Function1 evaluator, List list, int i) {
        super(1);
        this.kind = i;
        this.evaluator = evaluator;
        this.list = list;
    }

    /**
     * Every case does the same lookup; an index outside the list makes list.get throw.
     */
    public final Object mapItem(int i) {
        int i5 = this.kind;
        Function1 evaluator = this.evaluator;
        List list = this.list;
        switch (i5) {
            case 0:
                return evaluator.invoke(list.get(i));
            case 3:
                return evaluator.invoke(list.get(i));
            case 4:
                return evaluator.invoke(list.get(i));
            case 5:
                return evaluator.invoke(list.get(i));
            case 6:
                return evaluator.invoke(list.get(i));
            case 7:
                return evaluator.invoke(list.get(i));
            case 8:
                return evaluator.invoke(list.get(i));
            default:
                return evaluator.invoke(list.get(i));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Object mapItem;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function1 evaluator = this.evaluator;
        List list = this.list;
        switch (i) {
            // Kinds 1 and 2 return Unit after calling the evaluator; all other kinds return the
            // evaluator's result.
            case 0:
                return mapItem(((Number) obj).intValue());
            case 1:
                String str = (String) obj;
                n6.b_2.B(str, "selected");
                AppLogger.INSTANCE.debugLazy("FormatSelectView", new StatusMessageLambda(str, 0));
                Iterator it = list.iterator();
                // The scan stops at the first element whose str equals the argument, so with
                // duplicate strings the earliest id wins. Every element must be an IdAndString.
                while (true) {
                    if (!it.hasNext()) {
                        mapItem = null;
                        break;
                    }
                    mapItem = it.next();
                    if (n6.b_2.u(((IdAndString) mapItem).str, str)) {
                        break;
                    }
                }
                IdAndString idAndString = (IdAndString) mapItem;
                // With no match the evaluator is never called, and the call only logs.
                if (idAndString != null) {
                    AppLogger.INSTANCE.debugLazy("FormatSelectView", new DebugTag(0, idAndString));
                    evaluator.invoke(idAndString.id);
                }
                return unit;
            case 2:
                // The number is rounded by roundFloatToInt before indexing, so a value that rounds
                // past the end of the list throws.
                evaluator.invoke(list.get(ComposeHelpersKt.roundFloatToInt(((Number) obj).floatValue())));
                return unit;
            case 3:
                return mapItem(((Number) obj).intValue());
            case 4:
                return mapItem(((Number) obj).intValue());
            case 5:
                return mapItem(((Number) obj).intValue());
            case 6:
                return mapItem(((Number) obj).intValue());
            case 7:
                return mapItem(((Number) obj).intValue());
            case 8:
                return mapItem(((Number) obj).intValue());
            default:
                return mapItem(((Number) obj).intValue());
        }
    }
}
