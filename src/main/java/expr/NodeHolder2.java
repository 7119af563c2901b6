/*
 * Holds a replaceable expression node and relays its changes to a set of Evaluator observers. The
 * holder attaches its own EffectCallbacks listener to the current node. setNode moves that
 * listener from the old node to the new one, stamps the change time, and pushes a NodeChange
 * through notifyChange to the observers. The generic add2, remove2 and accept cast their arguments
 * and forward to the typed methods. Equality, hashing and toString follow the held node.
 */
package expr;

import app.cache2.AppLogger;
import app.cache2.ItemCollector;
import app.cache2.ObservableItemCollector;
import app.cache2.SynchronizedSubject;
import app.callbacks.Evaluator;
import app.dispatch2.EffectCallbacks;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class NodeHolder2 implements ObservableItemCollector, ItemCollector {
    /**
     * Holds the System.nanoTime reading of the last setNode call and stays 0 until then. The value
     * only means something when compared with another nanoTime reading.
     */
    public final AtomicLong lastChangeNanos;
    public final EffectCallbacks listener;
    public ExprNode node;
    public final SynchronizedSubject observers = new SynchronizedSubject();

    public NodeHolder2(final ExprNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        // The listener is created with this holder before it is attached to the first node.
        this.listener = new EffectCallbacks(24, this);
        lastChangeNanos = new AtomicLong();
        node.addObserver(listener);
        this.node = node;
    }

    public final void addObserver(final Evaluator observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.add2(observer);
    }

    public final ExprNode getNode() {
        return node;
    }

    /**
     * The debug message is handed over as an object, so the logger builds its text only if it is
     * used. Observers then receive the change.
     */
    public final void notifyChange(final NodeChange nodeChange) {
        Intrinsics.checkNotNullParameter(nodeChange, "nodeChange");
        AppLogger.INSTANCE.debugLazy("SExpr", new SExprUpdater(this, 1));
        observers.accept(nodeChange);
    }

    public final void removeObserver(final Evaluator observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.remove2(observer);
    }

    /**
     * Two holders are equal when their nodes are equal. Any other object is compared as a null
     * node.
     */
    @Override
    public boolean equals(final Object other) {
        final NodeHolder2 holder;
        ExprNode otherNode;
        if (other instanceof NodeHolder2) {
            holder = (NodeHolder2) other;
        } else {
            holder = null;
        }
        if (holder != null) {
            otherNode = holder.node;
        } else {
            otherNode = null;
        }
        return Intrinsics.areEqual(otherNode, this.node);
    }

    @Override
    public int hashCode() {
        return this.node.hashCode();
    }

    /**
     * The listener leaves the old node before the field changes, so the old node stops reaching
     * this holder. The timestamp is set before observers hear of the change.
     */
    public final void setNode(ExprNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        this.node.removeObserver(this.listener);
        this.node = node;
        node.addObserver(this.listener);
        this.lastChangeNanos.set(System.nanoTime());
        this.notifyChange(new NodeChange(this.node, ChangeOrigin.DEFAULT, false));
    }

    @Override
    public void clear2() {
        this.observers.clear2();
    }

    @Override
    public void accept(Object nodeChange) {
        notifyChange((NodeChange) nodeChange);
    }

    @Override
    public void add2(Object observer) {
        addObserver((Evaluator) observer);
    }

    @Override
    public void remove2(Object observer) {
        removeObserver((Evaluator) observer);
    }

    @Override
    public String toString() {
        return this.node.toString();
    }
}
