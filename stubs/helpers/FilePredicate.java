package helpers;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Stands in for the crash-reporting service's file filters under a made-up name (part of the crash-reporting
 * stand-in): the event files of a session, named "event" and their number ("_" after it for a fatal one). Kind 1
 * is the one that the app's code lists with; it keeps the kind it was made with.
 */
public final class FilePredicate implements FilenameFilter {
    public final int kind;

    public FilePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
