/*
 * A marker holding an int constant, written as its plain decimal value.
 */
package expr;

public final class IntConstant implements Marker {
    public final int value;

    public IntConstant(int i) {
        this.value = i;
    }

    public final String toString() {
        return String.valueOf(this.value);
    }
}
