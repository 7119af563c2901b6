/*
 * Answers questions about a selected expression node and its environment, with kind choosing the
 * answer. Kind 0 builds a log line and kind 1 returns the key itself. Any other kind collects the
 * image nodes reached from a function call's arguments, wrapping each in a new key that keeps the
 * original environment.
 */
package app.actions;

import app.effects2.NodeCacheKey;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.EmptyCollections;
import expr.ExprNode;
import expr.FunCall;
import functions.ActionCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionSummary extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final NodeCacheKey selection;

    public SelectionSummary(NodeCacheKey nodeCacheKey, int i) {
        super(0);
        this.kind = i;
        this.selection = nodeCacheKey;
    }

    @Override
    public final Object invoke() {
        List items;
        int i = this.kind;
        NodeCacheKey nodeCacheKey = this.selection;
        switch (i) {
            case 0:
                StringBuilder sb = new StringBuilder("Selecting: ");
                // Kind 0 tolerates a null key and prints null for both parts, giving "Selecting:
                // null full: null".
                sb.append(nodeCacheKey != null ? nodeCacheKey.shortKey() : null);
                sb.append(" full: ");
                sb.append(nodeCacheKey);
                return sb.toString();
            case 1:
                return nodeCacheKey;
            default:
                // Unlike kind 0, this path dereferences the key, so a null key throws
                // NullPointerException.
                ExprNode exprNode = nodeCacheKey.node;
                if (exprNode instanceof FunCall) {
                    FunCall funCall = (FunCall) exprNode;
                    // Named-argument values and positional arguments are merged into one list, so
                    // both kinds of argument are searched.
                    items = CollectionUtils2.plus(funCall.namedArguments.values(), funCall.arguments);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        // Arguments for which findImageNode returns null are dropped. A call with
                        // three arguments, one of which resolves to no image, yields two keys.
                        ExprNode node = ComposeHelpersKt.findImageNode((ExprNode) it.next(), nodeCacheKey.env);
                        if (node != null) {
                            arrayList.add(node);
                        }
                    }
                    // Pre-sized from the filtered list, since each surviving node maps to exactly
                    // one key.
                    ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(new NodeCacheKey(nodeCacheKey.env, (ExprNode) it2.next()));
                    }
                    return arrayList2;
                }
                // Any node that is not a FunCall yields an empty list rather than null.
                items = EmptyCollections.EMPTY_LIST;
                return items;
        }
    }
}
