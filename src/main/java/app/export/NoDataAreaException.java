/*
 * Export exception carrying the fixed message "No data area found".
 */
package app.export;

public final class NoDataAreaException extends ExportException {
    public NoDataAreaException() {
        super("No data area found");
    }
}
