/*
 * Holds a flow made under the "ITEMSELECT3" label; each selectItem call launches a coroutine that
 * runs a SendCommand built from this selector and the string.
 */
package app.effects2;

import c1.ColorFilters;
import q6.ExpressionParser;

public final class ItemSelector {
    public final kotlinx.coroutines.flow.e1_2 itemSelectFlow = ExpressionParser.createFlow("ITEMSELECT3");

    public final void selectItem(String str) {
        ColorFilters.launch(dd.u0_2.x, null, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, c) -> new SendCommand(this, str).invoke(c), 3);
    }
}
