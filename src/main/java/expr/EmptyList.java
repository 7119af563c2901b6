/*
 * A singleton marker for the empty list, which prints as ().
 */
package expr;

public final class EmptyList {
    public static final EmptyList instance = new EmptyList();
    public static final EmptyList INSTANCE = instance;


    @Override
    public final String toString() {
        return "()";
    }
}
