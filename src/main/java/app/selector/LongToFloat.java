/*
 * A single-method interface that converts a long value to a float, so a lambda can be used
 * wherever it is expected.
 */
package app.selector;

public interface LongToFloat {
   float toFloat(long value);
}
