package ca;

/**
 * Stands in for kotlin.NotImplementedError (final) under its shrunk name: the Error that TODO() throws,
 * with the same default message; the int of the second constructor only picks that constructor.
 */
public class e_2 extends Error {
    public e_2() {
        this("An operation is not implemented.", 0);
    }

    public e_2(String message, int unused) {
        super(message);
    }
}
