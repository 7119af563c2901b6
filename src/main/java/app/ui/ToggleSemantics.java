/*
 * Fills a semantics receiver with toggle state for a selectable item. It always sets a
 * ToggleState, under one of two keys depending on enabled. When hasToggle is true, it also
 * registers a toggle accessibility action. The ToggleState and the action are both built over the
 * same ScrollState holder.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

import app.checks.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.functions.Evaluator;
import app.reflect.Property;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsActions;
import app.semantics.PropertySetter;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsPropertyKey;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.ToggleState;
import app.ui2.AbstractLogMessage;

public final class ToggleSemantics extends AbstractLogMessage implements Evaluator {
    public final boolean selected;
    public final boolean enabled;
    public final boolean hasToggle;
    public final ScrollState holder;
    /**
     * Held as Object, but the constructor takes a CoroutineScope and evaluate casts it back.
     */
    public final Object onToggle;

    public ToggleSemantics(boolean selected, boolean enabled, boolean hasToggle, ScrollState holder, CoroutineScope onToggle) {
        super(1);
        this.selected = selected;
        this.enabled = enabled;
        this.hasToggle = hasToggle;
        this.holder = holder;
        this.onToggle = onToggle;
    }

    @Override
    public final Object evaluate(Object o) {
        SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) o;
        Intrinsics.checkNotNullParameter(scope, "$this$semantics");
        ScrollState holder;
        // Two ValueStateLambda views of holder, modes 0 and 1, plus selected make up the state;
        // all of them are rebuilt on every call.
        ToggleState toggleState = new ToggleState(new ValueStateLambda(holder = this.holder, 0), new ValueStateLambda(holder, 1), selected);
        boolean enabled = this.enabled;
        Property[] properties = SemanticsProperties.keys;
        // enabled picks both the setter and the key: toggleOn with keys[7], or else toggleOff with
        // keys[6].
        if (enabled) {
            PropertySetter.toggleOn.setValue(scope, SemanticsProperties.keys[7], toggleState);
        } else {
            PropertySetter.toggleOff.setValue(scope, SemanticsProperties.keys[6], toggleState);
        }
        // The action is set through SemanticsConfiguration, so when hasToggle is true the receiver
        // must be one or the cast throws. The action's label is null.
        if (hasToggle) {
            ScrollDispatchLambda lambda = new ScrollDispatchLambda((CoroutineScope) onToggle, enabled, holder);
            SemanticsPropertyKey action = SemanticsActions.toggle;
            AccessibilityAction actionValue = new AccessibilityAction(null, lambda);
            ((SemanticsConfiguration) scope).set(action, actionValue);
        }
        return Unit.INSTANCE;
    }
}
