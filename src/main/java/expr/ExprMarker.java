/*
 * Empty interface; implementing it adds no members or behaviour.
 */
package expr;

public interface ExprMarker {
}
