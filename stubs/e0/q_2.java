package e0;

import app.effects2.Bookmark;
import app.effects2.EffectFromNode;

/**
 * Stand-in (stubs/) for a shrunk class of comparator lambdas under its obfuscated name; the kinds that
 * the code makes: 9 orders bookmarks and 10 custom effects, oldest first (by the bookmark's id,
 * the effect's version: both the time they were made), as app.selector.ItemListUpdater picks those to delete.
 */
public final class q_2 implements java.util.Comparator<Object> {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 9) {
            return Long.compare(((Bookmark) a).id, ((Bookmark) b).id);
        }
        return Long.compare(((EffectFromNode) a).version, ((EffectFromNode) b).version);
    }
}
