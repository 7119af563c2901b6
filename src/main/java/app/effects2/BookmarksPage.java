package app.effects2;

import h9.LicenseFoundEvent;

public final class BookmarksPage extends LicenseFoundEvent {
    public BookmarksPage(String str) {
        // The constructor argument is ignored; the title is always this fixed string.
        super("Bookmark saveds");
    }
}
