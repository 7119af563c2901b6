/*
 * Describes a file event for logging, chosen by kind, and hands the text back from call(). The
 * file is queried when describe() runs, not when the message is built, so kinds 1 and 3 report
 * whether the file exists at that later moment.
 */
package app.export;

import app.ui2.AbstractLogMessage;
import callback.ActionCallback;
import java.io.File;
import java.io.IOException;

public final class FileMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final File file;

    public FileMessage(final File file, final int kind) {
        super(0);
        this.kind = kind;
        this.file = file;
    }

    public final String describe() {
        try {
            // Only kind 0 calls getCanonicalPath, so it is the only kind that can raise the
            // IOException caught below.
            return switch (kind) {
                case 0 -> "saved debugBmp to " + file.getCanonicalPath();
                case 1 -> "After encode video. File exists " + file.exists() + " at " + file;
                case 2 -> "delete failed for file: " + file;
                case 3 -> "File exists: " + file + " = " + file.exists();
                default -> "video creation complete " + file.hashCode() + " " + file;
            };
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final Object call() {
        return describe();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
