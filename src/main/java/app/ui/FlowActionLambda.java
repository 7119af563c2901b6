/*
 * Packs many small zero-argument actions into one function object. kind picks the action, and
 * target and argument carry the two captured values, cast to whatever each kind needs. invoke is
 * the single dispatcher. Kinds that return a value are handled inline, through evaluate (kinds 0
 * and 4) or through message (kinds 26 to 28 and any kind without its own case). The rest run
 * through perform and return Unit, and p() forwards to invoke, so both entry points behave the
 * same for every kind.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import app.effect4.ExportRequestCoroutine;
import app.debug.ui.ParamOfExprWithDepth;
import app.delayed.ComposableSlot;
import app.effects2.ColorPickEffect;
import app.effects2.EditSession;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.EffectList;
import app.effects2.NodeCacheKey;
import app.effects2.PanelMode;
import app.effects2.UiEvent;
import expr.ConstantExpr;
import expr.ExprNode;
import app.expr.Routine;
import plot.geometry.Bounds2D;
import app.routines.CleanupStats;
import app.widgets.FloatFormatter;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.cymevia.ui.b4_2;
import app.cymevia.ui.x3_2;

public final class FlowActionLambda extends Lambda<Object> implements ma.a_2 {
    /**
     * Set at construction and never changed; a value with no case of its own reaches the default
     * branch of invoke, which formats a routine cleanup message.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * Fixed to kind 15: the state holds an index, and the array's length is the modulus it cycles
     * through.
     */
    public FlowActionLambda(e0.b1_2 state, Object[] values) {
        super(0);
        this.kind = 15;
        this.argument = state;
        this.target = values;
    }

    public FlowActionLambda(Object target, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Boolean evaluate() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((s0.j_2) target).b();
                // Kind 0 calls b() on the target first, then returns what n.c1_2.d yields for the
                // state.
                return n.c1_2.d((e0.b1_2) argument);
            // Reached for kind 4. c1.c_2.a0 is called with the scope and a y.o0_2 built on the
            // drawer state only when the drawer's callback accepts Closed; the result is TRUE
            // either way.
            default: {
                y.w0_2 drawerState = (y.w0_2) target;
                if ((Boolean) drawerState.a.b.invoke(y.x0_2.Closed)) {
                    c1.c_2.a0((kotlinx.coroutines.CoroutineScope) argument, null, 0, new y.o0_2(drawerState, null), 3);
                }
                return Boolean.TRUE;
            }
        }
    }

    public final String message() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 26: {
                ParamOfExprWithDepth param = (ParamOfExprWithDepth) target;
                // da.p_2.Y1 renders the boolean array of computed siblings into the message text.
                return "param " + param.param.name + " of depth " + param.depth + " computed sibs: "
                        + da.p_2.Y1((boolean[]) argument);
            }
            case 27:
                return "loadBitmapWithMaxResolutionFromUri uri=" + (Uri) target + " actual uri=" + (Uri) argument + ".";
            case 28:
                return "- FlipAndRotate90 source bounds: " + (Bounds2D) target + " to new bounds: " + (Bounds2D) argument;
            default: {
                // String.valueOf keeps a null routine printable instead of failing.
                String routine = String.valueOf((Routine) target);
                CleanupStats stats = (CleanupStats) argument;
                return "Routine " + routine + " cleanup " + stats.currentSizes + " > " + stats.thresholds;
            }
        }
    }

    public final void perform() {
        int kind = this.kind;
        int i = 0;
        ExprNode node = null;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 2: {
                u1.g0_2 value = (u1.g0_2) target;
                long selection = value.b;
                e0.b1_2 state = (e0.b1_2) argument;
                // The state keeps its value only when both checks pass, on b through o1.y_2.a and
                // on c through n6.b_2.u; otherwise the whole value is replaced.
                if (o1.y_2.a(selection, ((u1.g0_2) state.getValue()).b)) {
                    o1.y_2 composition = ((u1.g0_2) state.getValue()).c;
                    if (n6.b_2.u(value.c, composition)) {
                        return;
                    }
                }
                state.setValue(value);
                return;
            }
            case 6: {
                b4_2 itemKey = (b4_2) target;
                y.f1_2 itemState = (y.f1_2) argument;
                // Nothing happens when n6.b_2.u matches the key against a. Otherwise b is updated
                // through da.s_2.u1, and the recompose scope, when present and holding an
                // invalidator, is invalidated so the change is picked up.
                if (!n6.b_2.u(itemKey, itemState.a)) {
                    da.s_2.u1(itemState.b, new x3_2(itemKey, 1));
                    e0.n1_2 recomposeScope = itemState.c;
                    if (recomposeScope != null) {
                        e0.o1_2 scopeImpl = (e0.o1_2) recomposeScope;
                        e0.c0_2 invalidator = scopeImpl.b;
                        if (invalidator != null) {
                            invalidator.q(scopeImpl, null);
                        }
                    }
                }
                return;
            }
            case 8:
                // The callback runs only while the state's value is false, and a null callback is
                // skipped.
                if (!(Boolean) ((c0.r0_2) target).b.getValue()) {
                    Function0 callback = (Function0) argument;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            case 9:
                androidx.activity.g_2.y(argument);
                throw null;
            case 10: {
                f0.c_2 items = (f0.c_2) target;
                e0.g0_2 composition = (e0.g0_2) argument;
                // Walks the first x entries in order, passing each one to w on the composition.
                int size = items.x;
                for (; i < size; i++) {
                    Object item = items.get(i);
                    ((e0.c0_2) composition).w(item);
                }
                return;
            }
            case 11: {
                l.q_2 effects = ((n0.y_2) target).e;
                b0.z.e((Function0) argument, effects);
                return;
            }
            case 12:
                ((na.v_2) target).x = ((s0.o_2) argument).u();
                return;
            case 13: {
                r0.d_2 modifierElement = (r0.d_2) (p0.j_2) target;
                j1.e_2 drawParams = (j1.e_2) argument;
                // Both getClass() calls act only as null checks on the element and on its cache
                // scope.
                modifierElement.getClass();
                n6.b_2.B(drawParams, "params");
                r0.b_2 cacheDrawScope = modifierElement.x;
                cacheDrawScope.getClass();
                cacheDrawScope.x = drawParams;
                // y is cleared before the builder runs, so the check after it proves this run set
                // a result; a builder that never sets y throws IllegalStateException.
                cacheDrawScope.y = null;
                modifierElement.y.invoke(cacheDrawScope);
                if (cacheDrawScope.y == null) {
                    throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?".toString());
                }
                return;
            }
            case 14: {
                j1.a1_2 coordinator = (j1.a1_2) target;
                u0.p_2 canvas = (u0.p_2) argument;
                u0.c0_2 shared = j1.a1_2.W;
                coordinator.R0(canvas);
                return;
            }
            case 15: {
                e0.b1_2 state = (e0.b1_2) argument;
                // Advances the stored index by one and wraps at the array length: with three
                // values, 0 goes to 1, 1 to 2 and 2 back to 0.
                state.setValue((((Number) state.getValue()).intValue() + 1) % ((Object[]) target).length);
                return;
            }
            case 17: {
                t3.i_2 navigator = (t3.i_2) target;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) argument;
                n6.b_2.B(backStackEntry, "backStackEntry");
                navigator.b().f(backStackEntry, false);
                return;
            }
            case 18: {
                EditorViewModel viewModel = (EditorViewModel) target;
                NodeCacheKey pending = (NodeCacheKey) viewModel.pendingEffect.getValue();
                // Does nothing unless an effect is pending.
                if (pending != null) {
                    EditorViewModel2 editor = (EditorViewModel2) argument;
                    // Takes the first item's node; when there is no first item, a ConstantExpr of
                    // 0.666 is pushed in its place, so the history always gains one entry.
                    NodeCacheKey first = (NodeCacheKey) da.t_2.F1((Iterable) pending.getItems());
                    if (first != null) {
                        node = first.node;
                    }
                    EditSession session = editor.getModel();
                    ExprNode pushed = node == null ? new ConstantExpr(Double.valueOf(0.666)) : node;
                    session.defaultHistory.push(pushed);
                    PanelMode mode = PanelMode.Edit;
                    // The menu switches to Edit before the enter-editing event is sent.
                    viewModel.menuMode.j(mode);
                    viewModel.handleUiAction(UiEvent.UI_ENTER_EDITING_MODE);
                }
                return;
            }
            case 19: {
                EditorViewModel viewModel = (EditorViewModel) target;
                ColorPickEffect editorActionFlow = new ColorPickEffect(viewModel,
                        new ExportRequestCoroutine(null, (Function1) argument));
                viewModel.getClass();
                kotlinx.coroutines.flow.e1_2 actionFlow = viewModel.editingTarget;
                // The current editing target is added to pickerRegistry before the new
                // ColorPickEffect replaces it, so the earlier value is kept there.
                Object value = actionFlow.getValue();
                viewModel.pickerRegistry.add(value);
                actionFlow.j(editorActionFlow);
                return;
            }
            case 20: {
                EditorViewModel viewModel = (EditorViewModel) target;
                EditorViewModel.applyEffectGroupDefault(viewModel, viewModel, (EffectList) argument, false, 12);
                return;
            }
            case 21: {
                e0.b1_2 state = (e0.b1_2) argument;
                float defaultValue = FloatFormatter.defaultValue;
                // The flag is set to false before the slot is released.
                state.setValue(Boolean.FALSE);
                ((ComposableSlot) target).release();
                return;
            }
            case 22: {
                m.k0_2 progressState = (m.k0_2) target;
                // The progress value is kept within 0..1, rounded with Math.rint and subtracted
                // from 1, so it flips to the other end. For example, 0.3 rounds to 0 and gives 1,
                // 0.7 rounds to 1 and gives 0, and 0.5 rounds to 0 (rint rounds halves to even)
                // and gives 1.
                na.e_2.P(progressState, (Function1) argument,
                        1.0F - (float) Math.rint(((Number) q6.e_2.E((Comparable) progressState.a.getValue(),
                        new ta.b_2(0.0F, 1.0F))).floatValue()));
                return;
            }
            case 24:
                ((Function1) target).invoke((ExprNode) argument);
                return;
            default:
                // Reached from invoke for kind 25: calls c1.c_2.a0 with the target scope and a
                // p7.n0_2 built on the BringIntoViewRequester.
                c1.c_2.a0((kotlinx.coroutines.CoroutineScope) target, null, 0, new p7.n0_2((androidx.compose.foundation.relocation.BringIntoViewRequester) argument, null), 3);
                return;
        }
    }

    /** The same call under the shrunk name that click handlers take it by (a menu item's onClick, kind 21). */
    @Override
    public final Object p() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 and 4 share evaluate, whose default branch is the kind 4 action.
            case 0:
                return evaluate();
            case 1: {
                t0.d_2 bounds = (t0.d_2) target;
                // A non-null target is returned as is; otherwise bounds are built at t0.c_2.b from
                // the coordinates' size, or null when there are no coordinates yet.
                if (bounds == null) {
                    h1.s_2 coordinates = ((t.h_2) argument).h();
                    if (coordinates != null) {
                        long size = p7.g0_2.V(coordinates.a0());
                        bounds = dd.z.j(t0.c_2.b, size);
                    } else {
                        bounds = null;
                    }
                }
                return bounds;
            }
            case 2:
                perform();
                return unit;
            case 3: {
                x.y_2 manager = (x.y_2) target;
                // The magnifier size is a packed long; its high 32 bits feed the distance check
                // further down.
                long magnifierSize = ((b2.i_2) ((e0.b1_2) argument).getValue()).a;
                n6.b_2.B(manager, "manager");
                long position;
                found: {
                    // A position is computed only for non-empty text and a non-null handle; every
                    // missing piece along the nested checks falls through to t0.c_2.d.
                    if ((manager.j().a.x.length() == 0 ? 1 : 0) == 0) {
                        w.a0 handle = (w.a0) manager.n.getValue();
                        int branch;
                        if (handle == null) {
                            branch = -1;
                        } else {
                            branch = x.b0_2.$SwitchMap$w$a0[handle.ordinal()];
                        }
                        if (branch != -1) {
                            int offset;
                            // Branches 1 and 2 take the offset from the high 32 bits of the packed
                            // selection, branch 3 reads it through o1.y_2.c, and any other branch
                            // throws.
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                offset = o1.y_2.c(manager.j().b);
                            } else {
                                long selection = manager.j().b;
                                int ignored = o1.y_2.c;
                                offset = (int) (selection >> 32);
                            }
                            // The offset passes through manager.b.g0 before it is used as an index
                            // into the laid-out text.
                            int transformed = manager.b.g0(offset);
                            w.t1_2 textState = manager.d;
                            if (textState != null) {
                                w.u1_2 layoutResult = textState.c();
                                if (layoutResult != null) {
                                    o1.x_2 textLayout = layoutResult.a;
                                    if (textLayout != null) {
                                        w.t1_2 textState2 = manager.d;
                                        if (textState2 != null) {
                                            w.y0_2 textDelegate = textState2.a;
                                            if (textDelegate != null) {
                                                o1.e_2 text = textDelegate.a;
                                                if (text != null) {
                                                    int index = q6.e_2.C(transformed, bd.m_2.p1(text));
                                                    long boxOffset = textLayout.b(index).a();
                                                    w.t1_2 textState3 = manager.d;
                                                    if (textState3 != null) {
                                                        h1.s_2 layoutCoordinates = textState3.g;
                                                        if (layoutCoordinates != null) {
                                                            w.u1_2 layoutResult2 = textState3.c();
                                                            if (layoutResult2 != null) {
                                                                h1.s_2 innerCoordinates = layoutResult2.b;
                                                                if (innerCoordinates != null) {
                                                                    t0.c_2 dragPosition = (t0.c_2) manager.o.getValue();
                                                                    if (dragPosition != null) {
                                                                        // The drag position goes through innerCoordinates.d
                                                                        // against layoutCoordinates, and only its x, read by
                                                                        // t0.c_2.d, is used.
                                                                        float dragX = t0.c_2.d(innerCoordinates.d(layoutCoordinates, dragPosition.a));
                                                                        int line = textLayout.f(index);
                                                                        int lineStart = textLayout.j(line);
                                                                        int lineEnd = textLayout.e(line, true);
                                                                        boolean reversed;
                                                                        // The selection counts as reversed when its
                                                                        // high-half offset exceeds the one read by o1.y_2.c;
                                                                        // this flag goes to both edge lookups.
                                                                        if ((int) (manager.j().b >> 32) > o1.y_2.c(manager.j().b)) {
                                                                            reversed = true;
                                                                        } else {
                                                                            reversed = false;
                                                                        }
                                                                        float startX = dd.z.M(textLayout, lineStart, true, reversed);
                                                                        float endX = dd.z.M(textLayout, lineEnd, false, reversed);
                                                                        // Using min and max keeps the clamp range ordered
                                                                        // even when the line's end x lies left of its start
                                                                        // x.
                                                                        float clampedX = q6.e_2.A(dragX, Math.min(startX, endX),
                                                                                Math.max(startX, endX));
                                                                        // No position is produced when the drag lies further
                                                                        // outside the line than half the high 32 bits of the
                                                                        // packed magnifier size. For example, with 200 there
                                                                        // the limit is 100, so a drag 150 past the line edge
                                                                        // falls through to t0.c_2.d.
                                                                        if (!(Math.abs(dragX - clampedX) > (int) (magnifierSize >> 32) / 2)) {
                                                                            // The result pairs the clamped x with the y of the
                                                                            // character box's offset, passed back through
                                                                            // layoutCoordinates.d.
                                                                            position = layoutCoordinates.d(innerCoordinates,
                                                                                    na.i_2.n(clampedX, t0.c_2.e(boxOffset)));
                                                                            break found;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    position = t0.c_2.d;
                }
                return new t0.c_2(position);
            }
            case 4:
                return evaluate();
            // Kinds 5 and 7 build a new object from the initial value in target and the callback
            // in argument.
            case 5:
                return new y.w0_2((y.x0_2) target, (Function1) argument);
            case 6:
                perform();
                return unit;
            case 7:
                return new y.h0_2((material.DismissValue) target, (Function1) argument);
            case 8:
                perform();
                return unit;
            case 9:
                perform();
                return unit;
            case 10:
                perform();
                return unit;
            case 11:
                perform();
                return unit;
            case 12:
                perform();
                return unit;
            case 13:
                perform();
                return unit;
            case 14:
                perform();
                return unit;
            case 15:
                perform();
                return unit;
            case 16: {
                Context context = (Context) target;
                // Uses the application context's files directory whatever Context is passed. The
                // name is joined with ".preferences_pb" and with "datastore/" through n6.b_2.K0 to
                // form the file.
                n6.b_2.A(context, "applicationContext");
                String str = ((i3.a_2) argument).a;
                n6.b_2.B(str, "name");
                String stringPlus = n6.b_2.K0(".preferences_pb", str);
                n6.b_2.B(stringPlus, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), n6.b_2.K0(stringPlus, "datastore/"));
            }
            case 17:
                perform();
                return unit;
            case 18:
                perform();
                return unit;
            case 19:
                perform();
                return unit;
            case 20:
                perform();
                return unit;
            case 21:
                perform();
                return unit;
            case 22:
                perform();
                return unit;
            case 23:
                // Reads the x part of the state's value and passes it to x on the target.
                return ((b2.b_2) target).x(((b2.d_2) ((e0.b1_2) argument).getValue()).x);
            case 24:
                perform();
                return unit;
            case 25:
                perform();
                return unit;
            case 26:
                return message();
            case 27:
                return message();
            case 28:
                return message();
            default:
                return message();
        }
    }
}
