/*
 * Produces a log text about a cache counter in one of two wordings, chosen by the variant code.
 * The counter is read when the message is built, so it shows the value current at that moment.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.ui2.MutableLong;
import functions.ActionCallback;

public final class CacheStatusMessage extends AbstractLogMessage implements ActionCallback {
    public final int variant;
    public final MutableLong cache;

    public CacheStatusMessage(MutableLong mutableLong, int i) {
        super(0);
        this.variant = i;
        this.cache = mutableLong;
    }

    public final String describeCache() {
        switch (this.variant) {
            case 0:
                // Variant 0 uses the "tex mem > " prefix. Any other variant, not just 1, gets the
                // after-cleanup wording.
                return "tex mem > " + this.cache.value;
            default:
                return "after cleanup - cache size is " + this.cache.value;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return describeCache();
            default:
                return describeCache();
        }
    }
}
