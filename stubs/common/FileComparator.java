package common;

import java.io.File;
import java.util.Comparator;

/**
 * Stands in for the crash-reporting service's file orders under a made-up name (part of the crash-reporting
 * stand-in). Its names hold zero-padded counters or times, so name order is age order: kind 4 puts the oldest
 * first (an event trim removes from the front); the other kinds (5, reports) put the newest first.
 */
public final class FileComparator implements Comparator<File> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        int byName = a.getName().compareTo(b.getName());
        return kind == 4 ? byName : -byName;
    }
}
