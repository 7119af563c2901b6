/*
 * Storage state created from one bookmark; the constructor keeps nothing from it.
 */
package app.effects2;

public final class BookmarkEffectState extends AppStorage {
    public BookmarkEffectState(Bookmark bookmark) {
    }
}
