package app.suggestions;

import app.textinput.SuggestionConfig;
import app.textinput.SuggestionSource;
import app.textinput.TextFieldValue;
import functions.Evaluator;
import java.util.List;

/**
 * Stand-in (stubs/) for Compose's TextFieldDelegate.onEditCommand under a made-up name: the edit commands
 * change the processor's value, the keyboard session (when there is one) is told of it, and the new value
 * goes to onValueChange.
 */
public final class SuggestionsUpdater {
    private SuggestionsUpdater() {
    }

    public static void apply(List ops, SuggestionConfig editProcessor, Evaluator onValueChange, SuggestionSource session) {
        TextFieldValue newValue = editProcessor.apply(ops);
        if (session != null) {
            session.updateState(null, newValue);
        }
        onValueChange.invoke(newValue);
    }
}
