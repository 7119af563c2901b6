/*
 * Declares no members; implementing it only adds a type.
 */
package expr;

public interface NodeTag {
}
