// Stands in for the session settings of Google's crash-reporting SDK (not served by Maven
// Central): how many event files a session keeps.
package data;

public final class SnapshotData {
    public final int maxFiles;

    public SnapshotData(int maxFiles) {
        this.maxFiles = maxFiles;
    }
}
