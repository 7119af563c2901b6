/*
 * Turns an exception into a log line whose prefix names where it happened, picked by an integer
 * variant. It is returned through invoke as an ActionCallback. The prefixes cover caching,
 * compute, cache trimming, stored image deletion, bookmark and custom effect storage, sync and GL
 * setup. Each prefix is passed with the exception to StringConcat.concat.
 */
package app.bitmap;

import app.text.StringConcat;

import app.ui2.AbstractLogMessage;

import app.callbacks.ActionCallback;

public final class ErrorMessage extends AbstractLogMessage implements ActionCallback {
    public final int variant;
    public final Exception error;

    public ErrorMessage(Exception error, int variant) {
        super(0);
        this.variant = variant;
        this.error = error;
    }

    public final String message() {
        // Variants 0 through 11 each pick a fixed prefix. Any other value, such as 12 or -1, falls
        // to the initGL prefix, so a new case must get its own label before default or it will be
        // reported as a GL failure.
        switch (this.variant) {
            case 0:
                return StringConcat.concat("There was a problem in call to cacheUri: ", this.error);
            case 1:
                return StringConcat.concat("error in compute: ", this.error);
            case 2:
                return StringConcat.concat("Error: ", this.error);
            case 3:
                return StringConcat.concat("Error in removeAtLeast: ", this.error);
            case 4:
                return StringConcat.concat("Problem trying to delete stored image: ", this.error);
            // Storage failures come in pairs: bookmarks use 5, 7 and 9, and custom effects use 6,
            // 8 and 10, for load, delete and save.
            case 5:
                return StringConcat.concat("Error while loading bookmarks: ", this.error);
            case 6:
                return StringConcat.concat("Error while loading custom_effects: ", this.error);
            case 7:
                return StringConcat.concat("Error while deleting bookmarks: ", this.error);
            case 8:
                return StringConcat.concat("Error while deleting custom effect: ", this.error);
            case 9:
                return StringConcat.concat("Error while saving bookmarks: ", this.error);
            case 10:
                return StringConcat.concat("Error while saving custom effect: ", this.error);
            case 11:
                return StringConcat.concat("error in sync(): ", this.error);
            default:
                return StringConcat.concat("initGL failed: ", this.error);
        }
    }

    @Override
    public final Object invoke() {
        return message();
    }

}
