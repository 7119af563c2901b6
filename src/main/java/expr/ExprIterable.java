/*
 * Joins raw Iterable with oa.a_2 and declares no members of its own.
 */
package expr;

public interface ExprIterable extends Iterable, oa.a_2 {
}
