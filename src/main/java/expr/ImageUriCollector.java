/*
 * Function object that gathers the URIs named as constant strings in image-loading and
 * video-loading calls. With a kind other than 0, it installs a kind-0 collector as a traverser's
 * call visitor, and that collector shares the same set. The kind-0 collector, given a FunCall,
 * adds each matching URI to the set. Both branches return Unit.
 */
package expr;

import android.net.Uri;
import app.regex.StringUtils;
import collections.CollectionUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ImageUriCollector extends Lambda<Object> implements functions.Evaluator {
    // 0: collect URIs from a function call; otherwise: install a collector as the traverser's call visitor
    public final int kind;
    public final Set uris;

    public ImageUriCollector(Set uris, int kind) {
        super(1);
        this.kind = kind;
        this.uris = uris;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Set uris = this.uris;
        switch (kind) {
            case 0: {
                FunCall funCall = (FunCall) arg;
                ExprNode function = funCall.function;
                CachedNode namedNode;
                // Only a call whose function is a CachedNode has a name; any other callee gives
                // null and is skipped.
                if (function instanceof CachedNode) {
                    namedNode = (CachedNode) function;
                } else {
                    namedNode = null;
                }
                String name;
                if (namedNode != null) {
                    name = namedNode.name;
                } else {
                    name = null;
                }

                if (Objects.equals(name, "load-image") || Objects.equals(name, "load-video")) {
                    // Named argument values are scanned first and positional ones after them;
                    // arguments that are not constants are ignored.
                    for (ExprNode argument : (List<ExprNode>) CollectionUtils2.concat((Iterable) funCall.namedArguments.values(), funCall.arguments)) {
                        if (argument instanceof ConstantExpr) {
                            Object value = ((ConstantExpr) argument).value;
                            StringLiteral literal;
                            if (value instanceof StringLiteral) {
                                literal = (StringLiteral) value;
                            } else {
                                literal = null;
                            }
                            if (literal != null) {
                                String rawStr = literal.text;
                                // Only literals containing the scheme separator "://" are parsed,
                                // so a plain name such as photo.png is not added. Because uris is
                                // a Set, the same URI is not stored twice.
                                if (StringUtils.contains(rawStr, "://")) {
                                    Uri uri = Uri.parse(rawStr);
                                    uris.add(uri);
                                }
                            }
                        }
                    }
                }

                return unit;
            }
            default: {
                ExprTraverser traverser = (ExprTraverser) arg;
                // The new collector shares this set, so the URIs it finds end up in the same set
                // as this collector's.
                traverser.callVisitor = new ImageUriCollector(uris, 0);
                return unit;
            }
        }
    }
}
