package app.effects2;

/**
 * A debug message of EditorAction, built only when p() is called: kind 0 lists the media that a new
 * bookmark refers to, kind 1 the media of a deleted bookmark (whose cache files are checked), kind 2
 * the source parameters of an effect about to be saved.
 */
public final class BookmarkLogMessage extends na.j_2 implements ma.a_2 {
    public final java.util.Collection items;
    public final int kind;

    public BookmarkLogMessage(java.util.Collection items, int kind) {
        super(0);
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return (kind == 0 ? "Bookmark media: " : kind == 1 ? "Deleted bookmark media: " : "Custom effect sources: ") + items;
    }
}
