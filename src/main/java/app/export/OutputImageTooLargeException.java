/*
 * Export error whose fixed message reports that the output image would be too large.
 */
package app.export;

public final class OutputImageTooLargeException extends ExportException {
    public OutputImageTooLargeException() {
        super("The output image would be too large");
    }
}
