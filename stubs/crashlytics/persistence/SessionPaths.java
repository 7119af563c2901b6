package crashlytics.persistence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the crash-reporting service's file store (part of the crash-reporting stand-in, not rebuilt): the
 * folders under its root where sessions' events and the open, closed and native reports lie.
 */
public final class SessionPaths {
    public final File sessionsDir;
    public final File activeDir;
    public final File closedDir;
    public final File nativeDir;

    public SessionPaths(File root) {
        this.sessionsDir = new File(root, "sessions");
        this.activeDir = new File(root, "reports");
        this.closedDir = new File(root, "closed-reports");
        this.nativeDir = new File(root, "native-reports");
    }

    /** The file of one event of a session, its session's folder made first. */
    public File eventFile(String sessionId, String fileName) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** The listed files, none for a folder that could not be listed. */
    public static List<File> filesOf(File[] files) {
        return files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
    }

    public static void removeFile(File file) {
        file.delete();
    }
}
