/*
 * An event type that always hands its superclass the fixed text "Bookmark saveds".
 */
package app.effects2;

import bus.LicenseFoundEvent;

public final class BookmarksPage extends LicenseFoundEvent {
    public BookmarksPage(String str) {
        super("Bookmark saveds");
    }
}
