/*
 * Export error whose fixed message reports that a source image could not be accessed.
 */
package app.export;

public final class SourceImageAccessException extends ExportException {
    public SourceImageAccessException() {
        super("A source image could not be accessed");
    }
}
