/*
 * A checked exception offered as one shared, preallocated instance.
 */
package expr;

public final class NoValueException extends Exception {
    public static final NoValueException instance = new NoValueException();
}
