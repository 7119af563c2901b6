/*
 * Base for an operation identified by id and tied to a NodeRef; each subclass supplies its result
 * through compute.
 */
package app.effects2;

import expr.NodeRef;

public abstract class NodeOperation {
	public final String id;
	public final NodeRef node;

	public NodeOperation(String id, NodeRef node) {
		n6.b_2.B(id, "id");
		this.id = id;
		this.node = node;
	}

	public abstract Object compute();
}
