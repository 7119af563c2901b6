/*
 * Provides the shared base for expression tree nodes. Each node keeps a cached signature string
 * and a cached set of dependencies, clears them when a node change arrives, and passes that change
 * on to its own observers. A parent subscribes to a child through addChild, which registers the
 * parent's childObserver on the child, so a change can travel upward through every node linked
 * this way. computeSignature walks the tree without recursion, hashes a textual form of each node
 * with SHA-1 and stores the result on every node it finishes, so later calls on this node or its
 * subtrees reuse it. Two nodes compare equal when their signatures match.
 */
package expr;

import app.cache2.AppLogger;
import app.cache2.ItemCollector;
import app.cache2.ObservableItemCollector;
import app.cache2.SynchronizedSubject;
import eval.Evaluator;
import internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.IntRef;
import app.shapes.ExprOperation;
import app.regex.Charsets;
import app.imagefx.ui.UiUtilsKt;
import util.CollectionUtils;
import util.CollectionUtils2;
import util.CollectionUtils3;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class ExprNode implements ObservableItemCollector {

    public static final GlErrorChecker EMPTY = new GlErrorChecker(0, 0);

    /**
     * Cached SHA-1 signature of this subtree as a 20-character string, one char per digest byte.
     * It is null until computeSignature runs, and becomes null again whenever a change reaches
     * onNodeChange.
     */
    public String signature;
    /**
     * Named constants this node depends on. Null means not known; onNodeChange sets it to null for
     * every change that is not a simple value change, and in this class only copyFrom fills it.
     */
    public Set dependencies;

    /**
     * Listeners notified by onNodeChange. addObserver, removeObserver and the add2/remove2/clear2
     * collector methods all act on this one subject.
     */
    public final SynchronizedSubject observers = new SynchronizedSubject();
    /**
     * One listener instance that addChild registers on every child of this node.
     */
    public final NodeListener childObserver = new NodeListener(this, 0);

    /**
     * Makes a copy of this node. withDefault passes ExprOperation.NULL_PARAM as the callback, and
     * each subclass decides how the callback is used.
     */
    public abstract ExprNode copy(kotlin.jvm.functions.Function1 callback);

    public static ExprNode withDefault(ExprNode expr) {
        return expr.copy(ExprOperation.NULL_PARAM);
    }

    public final void addChild(ExprNode exprNode) {
        Intrinsics.checkNotNullParameter(exprNode, "child");
        // The child holds the reference, so the link lasts until childObserver is removed from the
        // child's observers.
        exprNode.addObserver(childObserver);
    }

    public final void addChildren(Iterable coll) {
        Intrinsics.checkNotNullParameter(coll, "list");
        Iterator iterator = coll.iterator();
        while (iterator.hasNext()) {
            // Each element must be an ExprNode. Any other type fails the cast with
            // ClassCastException, and elements before it stay linked.
            addChild((ExprNode) iterator.next());
        }
    }

    public final void addObserver(ma.k_2 observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration is delegated to the synchronized subject; onNodeChange is what later
        // notifies these observers.
        observers.add2(observer);
    }

    public final void removeObserver(ma.k_2 observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        observers.remove2(observer);
    }

    @Override
    public final void add2(Object item) {
        // Collector entry point. The cast means only ma.k_2 listeners can be added; anything else
        // throws ClassCastException before the subject is touched.
        addObserver((ma.k_2) item);
    }

    @Override
    public final void remove2(Object item) {
        removeObserver((ma.k_2) item);
    }

    @Override
    public final void clear2() {
        observers.clear2();
    }

    public final void copyFrom(ExprNode other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Dependencies are copied deeply: each NamedConstant is rebuilt from its name, row, column
        // and isConstant, so the two nodes hold separate constant objects. A null set stays null.
        Set deps = other.dependencies;
        HashSet dependencies = null;
        if (deps != null) {
            HashSet newSet = new HashSet();
            Iterator it = deps.iterator();
            while (it.hasNext()) {
                NamedConstant c = (NamedConstant) it.next();
                newSet.add(new NamedConstant(c.name, c.row, c.column, c.isConstant));
            }
            dependencies = newSet;
        }
        this.dependencies = dependencies;
        // The signature String is shared as is. Observers and childObserver are left untouched, so
        // copyFrom moves cached data only, not subscriptions.
        this.signature = other.signature;
    }

    @Override
    public final void accept(Object nodeChange) {
        // Observer entry point. The cast requires a NodeChange, and any other object throws
        // ClassCastException.
        onNodeChange((NodeChange) nodeChange);
    }

    public final void onNodeChange(NodeChange nodeChange) {
        Intrinsics.checkNotNullParameter(nodeChange, "nodeChange");
        // Only a change not flagged simpleValueChange discards the dependency set. The signature
        // is discarded for every change, because any change can alter the hashed text of this node
        // and its ancestors.
        if (!nodeChange.simpleValueChange) {
            this.dependencies = null;
        }
        this.signature = null;
        // Clearing happens before forwarding, so an observer that reads this node's signature
        // during the callback gets a fresh computation. The same NodeChange object is forwarded
        // unchanged.
        observers.accept(nodeChange);
    }

    /**
     * Puts newChild in the place of child, one of this node's direct children; true when it was
     * found. A node without replaceable children answers false.
     */
    public boolean replace(ExprNode child, ExprNode newChild) {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Null or a non-ExprNode is never equal. Otherwise both signatures are computed, possibly
        // walking both whole trees, and any failure there, such as the size limit, propagates out
        // of equals.
        ExprNode other2 = other instanceof ExprNode ? (ExprNode) other : null;
        if (other2 != null) {
            return Intrinsics.areEqual(other2.computeSignature(), computeSignature());
        }
        return false;
    }

    public final String computeSignature() {
        try {
            // A cached signature is returned at once, without walking the tree.
            String signature = this.signature;
            if (signature == null) {
                // Iterative post-order walk: an Integer marker moves the last computed
                // signature that many places down the stack, next to its parent's wrapper.
                ArrayList stack = UiUtilsKt.arrayListOfVarargs(this);
                // iterations.x counts loop passes; it drives the size limit below and is handed to
                // the debug message at the end.
                na.t_2 iterations = new na.t_2();
                // signature always holds the most recently finished signature, which an Integer
                // marker or the final store into this.signature then reads.
                signature = "";
                while (!stack.isEmpty()) {
                    // Items come off the end of the list, so the child pushed last is handled
                    // first.
                    Object item = CollectionUtils3.popLast(stack);
                    if (item instanceof Integer) {
                        // Worked example for an IfExpr with no else, stack [W, 2, T, 3, C] from
                        // base b. C finishes as c; popping 3 leaves size b+3, so c is inserted at
                        // b, below W. T finishes as t; popping 2 leaves size b+2, so t goes in at
                        // b, giving [t, c, W]. Each marker equals the signatures already below the
                        // wrapper, plus the wrapper itself, plus the items still above it.
                        stack.add(stack.size() - ((Number) item).intValue(), signature);
                    } else if (item instanceof ConstantExpr) {
                        ExprNode constant = (ConstantExpr) item;
                        // A ConstantExpr hashes "$" followed by its toString and stores the result
                        // on itself, so a constant reached again is not hashed twice.
                        signature = constant.signature;
                        if (signature == null) {
                            String str = "$" + item;
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                            Charset charset = Charsets.UTF_8;
                            byte[] bytes = str.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            byte[] bytes2 = messageDigest.digest(bytes);
                            Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                            // ISO-8859-1 maps each of the 256 byte values to one char, so the 20
                            // digest bytes become a 20-character string without loss. Every node
                            // kind uses the same conversion.
                            signature = constant.signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        }
                    } else if (item instanceof CachedNode) {
                        CachedNode cachedNode = (CachedNode) item;
                        // A CachedNode hashes only its name, so CachedNodes with equal names get
                        // equal signatures whatever else they hold.
                        signature = cachedNode.signature;
                        if (signature == null) {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                            Charset charset = Charsets.UTF_8;
                            byte[] bytes = cachedNode.name.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                            byte[] bytes2 = messageDigest.digest(bytes);
                            Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                            signature = cachedNode.signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        }
                    } else if (item instanceof IfExpr) {
                        IfExpr ifExpr = (IfExpr) item;
                        // A cached branch signature is reused and nothing is pushed, so an
                        // already-known subtree costs a single pass.
                        String cachedSignature = ifExpr.signature;
                        if (cachedSignature == null) {
                            ExprNode cond = ifExpr.condition;
                            ExprNode ifTrue = ifExpr.thenBranch;
                            ExprNode ifFalse = ifExpr.elseBranch;
                            // The condition is pushed last so it finishes first. With an else
                            // branch, markers 5, 4 and 3 place c, t and f below the wrapper, and
                            // the wrapper pops them back in that order.
                            List newItems = ifFalse == null
                                    ? UiUtilsKt.listOfNonNull(new UnaryNodeWrapper((ExprNode) item), Integer.valueOf(2), ifTrue, Integer.valueOf(3), cond)
                                    : UiUtilsKt.listOfNonNull(new UnaryNodeWrapperAlt((ExprNode) item), Integer.valueOf(3), ifFalse, Integer.valueOf(4), ifTrue, Integer.valueOf(5), cond);
                            stack.addAll(newItems);
                        } else {
                            signature = cachedSignature;
                        }
                    } else if (item instanceof QuoteExpr) {
                        QuoteExpr quoteExpr = (QuoteExpr) item;
                        String cachedSignature = quoteExpr.signature;
                        if (cachedSignature == null) {
                            // A marker of 1 is used because, once inner finishes, only the wrapper
                            // remains above the insert point, so inner's signature lands directly
                            // below it.
                            List newItems = UiUtilsKt.listOfNonNull(new NodeWrapper2((ExprNode) item), 1, quoteExpr.inner);
                            stack.addAll(newItems);
                        } else {
                            signature = cachedSignature;
                        }
                    } else if (item instanceof SetExpr) {
                        SetExpr setExpr = (SetExpr) item;
                        String cachedSignature = setExpr.signature;
                        if (cachedSignature == null) {
                            // Follows the same one-child pattern as QuoteExpr. The wrapper also
                            // carries the name, which is needed for the text name=value.
                            List newItems = UiUtilsKt.listOfNonNull(new NamedNodeRef((ExprNode) item, setExpr.name), 1, setExpr.expr);
                            stack.addAll(newItems);
                        } else {
                            signature = cachedSignature;
                        }
                    } else if (item instanceof ListExpr) {
                        ListExpr listExpr = (ListExpr) item;
                        String cachedSignature = listExpr.signature;
                        if (cachedSignature != null) {
                            signature = cachedSignature;
                        } else {
                            // For n items the stack becomes [NW(n), n, c0, n+1, c1, ..., 2n-1,
                            // c(n-1)], so the last item finishes first. For example, n=2 gives
                            // [NW, 2, c0, 3, c1], which becomes [s0, s1, NW] once both finish.
                            ArrayList itemExprs = listExpr.items;
                            int n = itemExprs.size();
                            // An empty list pushes only NW(0), whose joined text is the empty
                            // string before hashing.
                            stack.add(new NodeWrapper((ExprNode) item, n));
                            int itIndex = 0;
                            for (Object element : CollectionUtils3.toIterable(itemExprs)) {
                                int nextIndex = itIndex + 1;
                                // itIndex counts up from zero, so the else branch is reached only
                                // if the int wraps past Integer.MAX_VALUE.
                                if (itIndex >= 0) {
                                    ExprNode child = (ExprNode) element;
                                    stack.addAll(UiUtilsKt.listOfNonNull(Integer.valueOf(n + itIndex), child));
                                    itIndex = nextIndex;
                                } else {
                                    UiUtilsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                    } else if (item instanceof FunCall) {
                        FunCall funCall = (FunCall) item;
                        String cachedSignature = funCall.signature;
                        if (cachedSignature != null) {
                            signature = cachedSignature;
                        } else {
                            List positionalArgs = funCall.arguments;
                            // With P positional and N named arguments, markers run from N+P+1 for
                            // the first named value up to 2(N+P)+1 for the function. For example,
                            // P=1 and N=1 push [LN, 3, v, 4, a, 5, f]; f, a and v then finish in
                            // that order, leaving [sv, sa, sf, LN].
                            int namedArgsStartPos = positionalArgs.size() + 1;
                            Map namedArgs = funCall.namedArguments;
                            int startPosParams = namedArgs.size() + namedArgsStartPos;
                            List namedArgsList = CollectionUtils2.toList(namedArgs.entrySet());
                            int positionalCount = positionalArgs.size();
                            ArrayList names = new ArrayList(CollectionUtils.toCollection(namedArgsList));
                            Iterator iterator = namedArgsList.iterator();
                            // Keys are appended in namedArgsList order, and the ListNode handler
                            // later pairs each one with a popped value signature.
                            while (iterator.hasNext()) {
                                names.add((String) ((Map.Entry) iterator.next()).getKey());
                            }
                            // ListNode records the positional count and the names, so its handler
                            // knows how many signatures each part of the call consumes.
                            stack.add(new ListNode((ExprNode) item, positionalCount, names));
                            for (Object entry : CollectionUtils3.toIterable2(namedArgsList)) {
                                stack.addAll(UiUtilsKt.listOfNonNull(Integer.valueOf(startPosParams), ((Map.Entry) entry).getValue()));
                                startPosParams++;
                            }
                            for (Object argument : CollectionUtils3.toIterable(positionalArgs)) {
                                ExprNode expr = (ExprNode) argument;
                                stack.addAll(UiUtilsKt.listOfNonNull(Integer.valueOf(startPosParams), expr));
                                startPosParams++;
                            }
                            List newItems = UiUtilsKt.listOfNonNull(Integer.valueOf(startPosParams), funCall.function);
                            stack.addAll(newItems);
                        }
                    } else if (item instanceof LambdaExpr) {
                        LambdaExpr lambdaExpr = (LambdaExpr) item;
                        String cachedSignature = lambdaExpr.signature;
                        if (cachedSignature == null) {
                            List newItems = UiUtilsKt.listOfNonNull(new ParameterizedNode((ExprNode) item, lambdaExpr.parameters), 1, lambdaExpr.body);
                            stack.addAll(newItems);
                        } else {
                            signature = cachedSignature;
                        }
                    } else if (item instanceof UnaryNodeWrapper) {
                        // The condition's signature is on top because it finished first. The text
                        // is (if C T), with the raw digest strings spliced in.
                        Object conditionSignature = CollectionUtils3.popLast(stack);
                        Object thenSignature = CollectionUtils3.popLast(stack);
                        String str = "(if " + conditionSignature + " " + thenSignature + ")";
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        ((UnaryNodeWrapper) item).node.signature = signature;
                    } else if (item instanceof UnaryNodeWrapperAlt) {
                        Object conditionSignature = CollectionUtils3.popLast(stack);
                        Object thenSignature = CollectionUtils3.popLast(stack);
                        Object elseSignature = CollectionUtils3.popLast(stack);
                        // These Objects.toString calls discard their results and change nothing;
                        // the concatenation below does its own conversion.
                        Objects.toString(conditionSignature);
                        Objects.toString(thenSignature);
                        Objects.toString(elseSignature);
                        String str = "(if " + conditionSignature + " " + thenSignature + " " + elseSignature + ")";
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        ((UnaryNodeWrapperAlt) item).node.signature = signature;
                    } else if (item instanceof NodeWrapper2) {
                        // Quote text is a single quote followed by the inner signature.
                        String str = "'" + CollectionUtils3.popLast(stack);
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        ((NodeWrapper2) item).node.signature = signature;
                    } else if (item instanceof NamedNodeRef) {
                        // The value signature is hashed after the name and an equals sign, so the
                        // same value under different names gives different signatures.
                        Object valueSignature = CollectionUtils3.popLast(stack);
                        NamedNodeRef namedNodeRef = (NamedNodeRef) item;
                        String str = namedNodeRef.name + "=" + valueSignature;
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        namedNodeRef.node.signature = signature;
                    } else if (item instanceof NodeWrapper) {
                        StringBuilder builder = new StringBuilder();
                        NodeWrapper nodeWrapper = (NodeWrapper) item;
                        // count is n from the ListExpr. Signatures are popped in finishing order,
                        // from the last item back to the first, and joined with semicolons; for
                        // example, [s0, s1, NW] yields s1;s0.
                        int count = nodeWrapper.index;
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                builder.append(";");
                            }
                            builder.append(String.valueOf(CollectionUtils3.popLast(stack)));
                        }
                        String str = builder.toString();
                        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        nodeWrapper.node.signature = signature;
                    } else if (item instanceof ListNode) {
                        StringBuilder builder = new StringBuilder();
                        // The function's signature comes off first, since the function finished
                        // first.
                        builder.append(CollectionUtils3.popLast(stack));
                        builder.append("(");
                        ListNode listNode = (ListNode) item;
                        int count = listNode.index;
                        // Each positional signature is followed by a space, so one positional
                        // argument and no named ones give F(X ), where F and X stand for the
                        // popped signatures.
                        for (int i = 0; i < count; i++) {
                            builder.append(CollectionUtils3.popLast(stack) + " ");
                        }
                        // first is true only when positional arguments exist, since their trailing
                        // space already separates the next part. With no positional arguments,
                        // every named pair, the first included, starts with a space, as in F( :k
                        // V).
                        boolean first = listNode.index > 0;
                        // Names are read in list order while values are popped in finishing order;
                        // each name consumes exactly one popped signature.
                        for (String name : (List<String>) listNode.items) {
                            if (first) {
                                builder.append(":" + name + " " + CollectionUtils3.popLast(stack));
                                first = false;
                                continue;
                            }
                            builder.append(" :" + name + " " + CollectionUtils3.popLast(stack));
                        }
                        String str = builder.append(")").toString();
                        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply(builderAction).toString()");
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        listNode.node.signature = signature;
                    } else if (item instanceof ParameterizedNode) {
                        // Parameters are joined with single spaces, so parameters a and b with
                        // body B give ((a b) B).
                        Object bodySignature = CollectionUtils3.popLast(stack);
                        ParameterizedNode parameterizedNode = (ParameterizedNode) item;
                        String str = "((" + CollectionUtils2.joinToString$default(parameterizedNode.parameters, " ", null, null, null, 62) + ") " + bodySignature + ")";
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = str.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        byte[] bytes2 = messageDigest.digest(bytes);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "getInstance(\"SHA-1\").digest(str.toByteArray())");
                        signature = new String(bytes2, StandardCharsets.ISO_8859_1);
                        parameterizedNode.node.signature = signature;
                    }
                    // The limit counts loop passes, not nodes. Each non-root node costs a pass for
                    // itself and one for its marker, and each composite node one more for its
                    // wrapper, so far fewer than 50000 nodes can pass the limit.
                    if (++iterations.x > 50000) {
                        Pair pair;
                        // Past the limit, a separate depth-first search from this node uses
                        // closedSet to remember visited nodes. Its outcome only chooses the
                        // wording of the exception thrown below.
                        ArrayList open = UiUtilsKt.arrayListOfVarargs(new ExprNode[]{this});
                        Set closedSet = new LinkedHashSet();
                        int visited = 0;
                        while (true) {
                            if (open.isEmpty()) {
                                pair = null;
                                break;
                            }
                            ExprNode node = (ExprNode) CollectionUtils3.popLast(open);
                            // The first node found already in closedSet ends the search and is
                            // reported with the count of nodes visited so far.
                            if (closedSet.contains(node)) {
                                pair = new Pair(node, Integer.valueOf(visited));
                                break;
                            }
                            closedSet.add(node);
                            // Constants and cached nodes are leaves here, as in the signature
                            // walk; node kinds not listed below add no children either.
                            if (!(node instanceof ConstantExpr) && !(node instanceof CachedNode)) {
                                if (node instanceof IfExpr) {
                                    ExprNode falseBranch = ((IfExpr) node).elseBranch;
                                    ExprNode condition = ((IfExpr) node).condition;
                                    ExprNode trueBranch = ((IfExpr) node).thenBranch;
                                    open.addAll(falseBranch == null
                                            ? UiUtilsKt.listOfNonNull(new ExprNode[]{trueBranch, condition})
                                            : UiUtilsKt.listOfNonNull(new ExprNode[]{falseBranch, trueBranch, condition}));
                                } else if (node instanceof QuoteExpr) {
                                    open.add(((QuoteExpr) node).inner);
                                } else if (node instanceof SetExpr) {
                                    open.add(((SetExpr) node).expr);
                                } else if (node instanceof ListExpr) {
                                    int itIndex = 0;
                                    for (Object element : CollectionUtils3.toIterable(((ListExpr) node).items)) {
                                        int nextIndex = itIndex + 1;
                                        if (itIndex >= 0) {
                                            open.add((ExprNode) element);
                                            itIndex = nextIndex;
                                        } else {
                                            UiUtilsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                    }
                                } else if (node instanceof FunCall) {
                                    FunCall funCall = (FunCall) node;
                                    for (Object entry : CollectionUtils3.toIterable2(CollectionUtils2.toList(funCall.namedArguments.entrySet()))) {
                                        open.add(((Map.Entry) entry).getValue());
                                    }
                                    for (Object argument : CollectionUtils3.toIterable(funCall.arguments)) {
                                        open.add((ExprNode) argument);
                                    }
                                    open.add(funCall.function);
                                } else if (node instanceof LambdaExpr) {
                                    open.add(((LambdaExpr) node).body);
                                }
                            }
                            // This search has its own limit of 50000 visits, after which it stops
                            // and the no-cycle message is used.
                            if (++visited > 50000) {
                                pair = null;
                                break;
                            }
                        }
                        // Both paths throw a checked Exception, which the catch below passes on
                        // unchanged.
                        if (pair == null) {
                            throw new Exception("Expression is too large to compute signature! (but no cycle was found)");
                        }
                        throw new Exception("Expression is too large to compute signature! (a cycle was found: "
                                + String.valueOf(pair.getFirst().getClass()) + " in " + ((Number) pair.getSecond()).intValue() + " iterations)");
                    }
                }
                // After the loop, signature holds the root's own signature, because the root,
                // whether a leaf or a wrapper, is the last item to finish.
                this.signature = signature;
                // The iterations holder is handed to the debug message, which can then report the
                // pass count.
                AppLogger.INSTANCE.debugLazy("Node", new DiagnosticMessage2(iterations, 0));
            }
            return signature;
        } catch (Throwable th) {
            // Any Throwable leaves unwrapped through rethrow, including NoSuchAlgorithmException
            // from MessageDigest and the size-limit Exception.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original object is thrown. The method
        // always ends by throwing; its RuntimeException return type only lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
