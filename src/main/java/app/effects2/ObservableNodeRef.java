/*
 * Wraps another NumericValue and forwards node writes, reads and observer changes to it. On each
 * read, it checks whether the owner callback still reports expectedRef. If it does not, get logs
 * the mismatch and calls refresher with expectedRef before reading from the delegate. Observers
 * are kept in a local list as well as being registered on the delegate.
 */
package app.effects2;

import app.cache2.AppLogger;
import expr.FilterConfig;
import expr.ExprNode;
import expr.NumericValue;

import java.util.ArrayList;

public final class ObservableNodeRef extends NumericValue {
	public final functions.ActionCallback owner;
	public final Object expectedRef;
	public final ma.k_2 refresher;
	public final NumericValue delegate;
	/**
	 * This list holds the listeners passed to addObserver. Adding and removing always touch this
	 * list and the delegate together, so the two match as long as every change goes through this
	 * class.
	 */
	public final ArrayList observers = new ArrayList<>();

	public ObservableNodeRef(functions.ActionCallback owner, Object expectedRef, ma.k_2 refresher, NumericValue delegate, FilterConfig config, String displayName, Object data) {
		super(config, displayName, data);
		this.owner = owner;
		this.expectedRef = expectedRef;
		this.refresher = refresher;
		this.delegate = delegate;
	}

	@Override
	public final void setNode(ExprNode node) {
		n6.b_2.B(node, "node");
		this.delegate.setNode(node);
	}

	@Override
	public final ExprNode get() {
		functions.ActionCallback current = this.owner;
		Object value = current.p();
		Object ref = this.expectedRef;
		if (!n6.b_2.u(value, ref)) {
			// the reference went stale, so refresh it before reading
			AppLogger.INSTANCE.debugLazy("NodeRef", new ActionTask(current, 18, ref));
			this.refresher.G(ref);
		}
		return this.delegate.get();
	}

	@Override
	public final void addObserver(Object obj) {
		// The cast comes first, so an argument that is not an ma.k_2 fails with ClassCastException
		// before the observer check runs.
		ma.k_2 listener = (ma.k_2) obj;
		n6.b_2.B(listener, "observer");
		this.observers.add(listener);
		this.delegate.addObserver(listener);
	}

	@Override
	public final void removeObserver(Object obj) {
		ma.k_2 listener = (ma.k_2) obj;
		n6.b_2.B(listener, "observer");
		this.observers.remove(listener);
		this.delegate.removeObserver(listener);
	}
}
