/*
 * Formats a log line about caching a Uri into a File, with the variant choosing between a new copy
 * and an existing entry. invoke returns that text for ActionCallback use.
 */
package app.bitmap;

import android.net.Uri;

import app.ui2.AbstractLogMessage;

import java.io.File;

import app.callbacks.ActionCallback;

public final class CacheUriLog extends AbstractLogMessage implements ActionCallback {
    public final int variant;
    public final Uri uri;
    public final File file;

    public CacheUriLog(Uri uri, File file, int variant) {
        super(0);
        this.variant = variant;
        this.uri = uri;
        this.file = file;
    }

    public final String message() {
        switch (this.variant) {
            // Only 0 means newly cached; every other value reports the Uri as already cached under
            // that file.
            case 0:
                return "cached uri " + this.uri + " to " + this.file;
            default:
                return "uri " + this.uri + " already cached as " + this.file;
        }
    }

    @Override
    public final Object invoke() {
        return message();
    }

}
