package compose.runtime.internal;

import app.effects2.Bookmark;
import app.ui2.AbstractLogMessage;
import functions.Evaluator;

/**
 * Predicates over the stored bookmarks, chosen by kind. Kind 5 picks the bookmarks that the image
 * sources list offers (RetainedModelUpdater mode 0): each bookmark that holds an expression.
 */
public final class ExpressionFilter extends AbstractLogMessage implements Evaluator {
    public final int kind;

    public ExpressionFilter(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object it) {
        Bookmark bookmark = (Bookmark) it;
        n6.b_2.B(bookmark, "it");
        return bookmark.expr != null;
    }
}
