/*
 * Storage entry built from a bookmark; the constructor rejects a null bookmark and keeps nothing
 * else.
 */
package app.effects2;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkEntry extends AppStorage {
    public BookmarkEntry(Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
    }
}
