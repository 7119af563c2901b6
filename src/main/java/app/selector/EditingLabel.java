/*
 * Stateless supplier whose invoke always returns the same fixed label string, shared through
 * INSTANCE.
 */
package app.selector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditingLabel extends Lambda implements Function0 {
    public static final EditingLabel INSTANCE = new EditingLabel();

    public EditingLabel() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Editing!!";
    }
}
