/*
 * Export error raised when the data pixels run past the last available data area.
 */
package app.export;

public final class DataAreaTooSmallException extends ExportException {
    public DataAreaTooSmallException() {
        super("Data area is not large enough");
    }
}
