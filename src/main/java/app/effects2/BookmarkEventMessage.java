/*
 * Produces either a log line or a sort key for one bookmark, chosen by kind. Kinds 0 and 2 yield
 * text from describe, and every other kind yields a Long from sortKey.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class BookmarkEventMessage extends AbstractLogMessage implements ActionCallback {
    public final Bookmark bookmark;
    public final int kind;

    public BookmarkEventMessage(Bookmark bookmark, int i) {
        super(0);
        this.kind = i;
        this.bookmark = bookmark;
    }

    @Override // functions.ActionCallback
    public final Object call() {
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                return sortKey();
            case 2:
                return describe();
            case 3:
                return sortKey();
            case 4:
                return sortKey();
            case 5:
                return sortKey();
            default:
                return sortKey();
        }
    }

    /**
     * Kind 0 reports an addition. Any other kind, which from call means kind 2, reports the
     * bookmark being set as stable.
     */
    public final String describe() {
        int i = this.kind;
        Bookmark bookmark = this.bookmark;
        switch (i) {
            case 0:
                return "Bookmark added: " + bookmark.expr;
            default:
                return "Set stable to bookmark: " + bookmark.expr;
        }
    }

    /**
     * Kinds 1, 3 and 4 negate the id, so an ascending sort puts larger ids first: id 7 becomes -7
     * and sorts before id 3's -3. All other kinds return the id unchanged.
     */
    public final Long sortKey() {
        int i = this.kind;
        Bookmark bookmark = this.bookmark;
        switch (i) {
            case 1:
                return -bookmark.id;
            case 3:
                return -bookmark.id;
            case 4:
                return -bookmark.id;
            case 5:
                return bookmark.id;
            default:
                return bookmark.id;
        }
    }
}
