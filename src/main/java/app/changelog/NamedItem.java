/*
 * Pairs a title with body text and adds a mutable callback slot. Equality and hashing look only at
 * title and body, so the callback never affects either.
 */
package app.changelog;

import runtime.Equality;
import ui.ItemCallback;

public final class NamedItem {
    /**
     * Not final, and the constructor does not set it, so it stays null until assigned after
     * construction.
     */
    public ItemCallback callback;
    public final String title;
    public final String body;

    public NamedItem(String title, String body) {
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedItem)) {
            return false;
        }
        NamedItem namedItem = (NamedItem) obj;
        if (!Equality.areEqual(this.title, namedItem.title)) {
            return false;
        }
        if (!Equality.areEqual(this.body, namedItem.body)) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on title and body directly, so both must be non-null. For example, title
        // "a" (97) and body "b" (98) give 97*31+98 = 3105.
        return this.body.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.title;
    }
}
