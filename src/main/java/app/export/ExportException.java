/*
 * Abstract checked exception shared by export errors; each subclass here passes a fixed message.
 */
package app.export;

public abstract class ExportException extends Exception {
    public ExportException(String message) {
        super(message);
    }
}
