/*
 * Shared evaluator that casts its argument to a Bookmark and returns its expr field. The cast runs
 * before the null check, so a non-Bookmark argument throws ClassCastException.
 */
package app.selector;

import app.effects2.Bookmark;
import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import checks.Checks;

public final class ElementValueGetter extends AbstractLogMessage implements Evaluator {
    public static final ElementValueGetter INSTANCE = new ElementValueGetter();

    public ElementValueGetter() {
        super(1);
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object it) {
        Bookmark bookmark = (Bookmark) it;
        Checks.requireParam(bookmark, "it");
        return bookmark.expr;
    }
}
