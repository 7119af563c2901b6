/*
 * Bundles seven two-argument bodies, ids 0 to 5 plus a default, and each reads context, callback
 * and arg as types that depend on id. invoke and C run the same body. The bodies cover a swipe
 * threshold, a composed save dialog with image and video options, a crop manipulator built from a
 * function call, rewriting of source references in an expression tree, two drag handlers that
 * clamp positions, and dispatch of a picked video URI to a processing job.
 */
package app.cymevia.ui;

import android.net.Uri;

import com.bravotec.cymevia.MainActivity;

import app.effect4.DebugStateLambda;
import app.effect4.DismissLambda;
import animation.AnimationHelpers;
import app.cache2.AppLogger;
import app.cache2.FormatUtils;
import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.Effect;
import app.effects2.EffectModel;
import app.effects2.VariantEffect;
import expr.CachedNode;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.NodeRef;
import expr.ObservedCall;
import messages.UriLogMessage;
import app.crop.manipulator.CropManipulator;
import app.media.ModelContext;
import effects.rotate.CropOperation;
import app.selector.ScreenNavigator;
import app.selector.VideoFileProcessJob;
import app.shapes.ExprOperation;
import app.ui.MultiTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Several two-argument lambdas share this class; id selects which body runs.
public final class MediaScreenHandler extends na.j_2 implements ma.n_2, functions.BiCallback {

    /**
     * Fixed at construction. Any value other than 0 to 5 runs the default URI body.
     */
    public final int id;
    public final Object context;
    public final Object callback;
    public final Object arg;

    /**
     * The order is context, callback, arg and then id, unlike the field order.
     */
    public MediaScreenHandler(Object obj, Object obj2, Object obj3, int i) {
        super(2);
        this.id = i;
        this.context = obj;
        this.callback = obj2;
        this.arg = obj3;
    }

    /** As a view model's uriHandler (id 6) it is called through BiCallback; C is the body. */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return C(obj, obj2);
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlin.Unit defaultResult = kotlin.Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                float x = ((Number) obj).floatValue();
                float cy = ((Number) obj2).floatValue();
                Map map = (Map) this.context;
                Object ox = da.b0_2.l1(x, map);
                Object oy = q6.e_2.m0(cy, map);
                // The callback gets the two values derived from x, cy and map, and must return a
                // swipe threshold, or the cast below throws. A fractional threshold needs no density.
                Object colorStop = ((ma.n_2) this.callback).C(ox, oy);
                return ((material.FractionalThreshold) colorStop).computeThreshold(x, cy);
            }

            case 1: {
                e0.i_2 composer = (e0.i_2) obj;
                int changed = ((Number) obj2).intValue();
                // The body is emitted unless both conditions hold: the changed bits masked with
                // 0xb equal 2, and y() on the composer allows skipping.
                if ((changed & 0xb) != 2 || !((e0.x_2) composer).y()) {
                    p0.l_2 paddedModifier = e5.a_2.z(androidx.compose.ui.draw.a_2.b(p0.i_2.x, v.g_2.a(16)),
                            ((c0.m_2) ((e0.x_2) composer).k(c0.n_2.a_3)).u());
                    ModelContext loc = (ModelContext) this.context;
                    EditorViewModel vm = (EditorViewModel) this.callback;
                    ScreenNavigator nav = (ScreenNavigator) this.arg;
                    e0.x_2 comp = (e0.x_2) composer;
                    comp.X(-483455358);
                    q.f_2 arrangement = q.i_2.a;
                    h1.f0_2 colPolicy = q.x_2.a(composer);
                    comp.X(-1323940314);
                    b2.b_2 density = (b2.b_2) comp.k(androidx.compose.ui.platform.g1_2.e);
                    b2.j_2 direction = (b2.j_2) comp.k(androidx.compose.ui.platform.g1_2.k);
                    androidx.compose.ui.platform.j2_2 viewConfig = (androidx.compose.ui.platform.j2_2) comp.k(androidx.compose.ui.platform.g1_2.p);
                    j1.h_2.o.getClass();
                    c0.k2_2 factory = j1.g_2.b;
                    l0.b_2 content = androidx.compose.ui.layout.a_2.k(paddedModifier);
                    // The composer's applier must be an e0.c_2. Otherwise g5.g_2.s0() is called
                    // and null is thrown.
                    if (!(comp.a instanceof e0.c_2)) {
                        g5.g_2.s0();
                        throw null;
                    }
                    comp.a0();
                    // When comp.L is set, the node is created through factory. Otherwise m0 is
                    // called instead.
                    if (comp.L) {
                        comp.l(factory);
                    } else {
                        comp.m0();
                    }
                    comp.x = false;
                    // Measure policy, density and layout direction are written into the node
                    // through the setters held in j1.g_2.
                    g5.g_2.Z0(composer, colPolicy, j1.g_2.e);
                    g5.g_2.Z0(composer, density, j1.g_2.d);
                    g5.g_2.Z0(composer, direction, j1.g_2.f);
                    AnimationHelpers.applyEffect(0, content, AnimationHelpers.createLayoutGuard(composer, viewConfig, j1.g_2.g, comp, composer), composer, comp, 2058660585);
                    ChartUtils.dialogTitle(0, composer, loc.getString("option_save_image_or_video_dialog_title"));
                    // The image option runs DebugStateLambda(vm, 13), and the video option runs
                    // DismissLambda(vm, nav, 0).
                    ChartUtils.optionButtons("Save as image...", new DebugStateLambda(vm, 13), "Save as video...", new DismissLambda(vm, nav, 0), 0.0F, false, false, composer, 390, 112);
                    AnimationHelpers.recordFlags(comp, false, true, false, false);
                } else {
                    // Nothing changed: skip the rest of the group
                    ((e0.x_2) composer).S();
                }
                return defaultResult;
            }

            case 2: {
                EditorViewModel effectVm = (EditorViewModel) obj;
                ExprNode node = (ExprNode) obj2;
                n6.b_2.B(effectVm, "vModel");
                n6.b_2.B(node, "node");
                // Only FunCall nodes can yield a manipulator. Any other node returns null.
                FunCall filterCall = node instanceof FunCall ? (FunCall) node : null;
                if (filterCall == null) {
                    return null;
                }
                CropOperation currentOp = (CropOperation) this.context;
                Effect effect = (Effect) this.callback;
                EffectModel model = (EffectModel) this.arg;
                // Index 1 of the current operation's parameters must exist and be a FilterConfig,
                // or this line throws.
                FilterConfig sizeParam = (FilterConfig) currentOp.getParameters().get(1);
                MultiTask evalTask = new MultiTask(filterCall, model, sizeParam, 14);
                int safeEvalDefault = FormatUtils.initialValue;
                Object sizeValue = null;
                // Any Exception thrown while evaluating leaves sizeValue null, so the method
                // returns null instead of failing.
                try {
                    sizeValue = evalTask.invoke();
                } catch (Exception e) {}
                if (sizeValue != null) {
                    ObservedCall call = new ObservedCall(filterCall, sizeParam.name, sizeParam, sizeValue);
                    // The manipulator is keyed by the callback effect's key and wraps the call
                    // observed on the size parameter.
                    return new CropManipulator(effectVm, ((Effect) this.callback).getKey(), call, 2);
                }
                return null;
            }

            case 3: {
                NodeRef site = (NodeRef) obj;
                ExprNode node = (ExprNode) obj2;
                n6.b_2.B(site, "site");
                n6.b_2.B(node, "node");
                CachedNode cachedRef = node instanceof CachedNode ? (CachedNode) node : null;
                String cacheName = cachedRef != null ? cachedRef.name : null;
                // The bd.m_2.M1 test against "source" gates both branches below. A null name skips
                // them.
                boolean isSourceRef = cacheName != null && bd.m_2.M1(cacheName, "source");
                // NULL_PARAM is the argument to every copy made in this body.
                ExprOperation techniqueId = ExprOperation.NULL_PARAM;
                if (isSourceRef) {
                    if (cacheName.length() == 6) {
                        app.ui2.CancelFlag flag = (app.ui2.CancelFlag) this.callback;
                        ExprNode n = (ExprNode) this.arg;
                        // Only the first match while flag.value is set gets arg unchanged, and it
                        // clears the flag. Later matches get arg.apply(SOURCE). The "source1"
                        // check below shares this flag.
                        if (flag.value) {
                            flag.value = false;
                        } else {
                            n = n.copy(techniqueId);
                        }
                        site.setNode(n);
                    } else if (bd.m_2.M1(cacheName, "source.h")) {
                        // "source.hN" refers to the N-th most recent history entry
                        try {
                            // Drops the 8-character "source.h" prefix, so "source.h2" yields "2".
                            String indexStr = cacheName.substring(8);
                            n6.b_2.A(indexStr, "this as java.lang.String).substring(startIndex)");
                            int historyIdx = Integer.parseInt(indexStr);
                            ArrayList historyList = ((VariantEffect) this.context).model.defaultHistory.history;
                            // Index 0 selects the newest entry, which is the last in the list. An
                            // index at or beyond the size gives null, which is replaced by a
                            // checkerboard FunCall.
                            ExprNode propNode = (ExprNode) (historyIdx < historyList.size() ? historyList.get(historyList.size() - 1 - historyIdx) : null);
                            if (propNode != null) {
                                site.setNode(propNode.copy(techniqueId));
                            } else {
                                site.setNode(new FunCall("checkerboard", null, null, 6));
                            }
                        } catch (NumberFormatException e) {}
                    }
                }
                ((VariantEffect) this.context).getClass();
                CachedNode cacheNode = node instanceof CachedNode ? (CachedNode) node : null;
                String nodeName = cacheNode != null ? cacheNode.name : null;
                // This exact-name check runs whether or not the branch above already set the site,
                // so both paths can act on the same call.
                if (n6.b_2.u(nodeName, "source1")) {
                    app.ui2.CancelFlag flag = (app.ui2.CancelFlag) this.callback;
                    ExprNode n = (ExprNode) this.arg;
                    if (flag.value) {
                        flag.value = false;
                    } else {
                        n = n.copy(techniqueId);
                    }
                    site.setNode(n);
                }
                return defaultResult;
            }

            case 4: {
                e1.q_2 change = (e1.q_2) obj;
                // The new x is the drag offset's x plus the start value from the lambda in
                // callback, clamped to [0, width of the size held in arg]. For example, start 50,
                // dx 30 and width 60 give 60.
                long offset = ((t0.c_2) obj2).a;
                n6.b_2.B(change, "change");
                ma.k_2 onValueChange = (ma.k_2) ((e0.r2_2) this.context).getValue();
                float dragStartX = ((Number) ((ma.a_2) ((e0.r2_2) this.callback).getValue()).p()).floatValue();
                float newX = t0.c_2.d(offset) + dragStartX;
                float clampedX = q6.e_2.A(newX, 0.0F, t0.f_2.d(((t0.f_2) ((e0.b1_2) this.arg).getValue()).a));
                // onValueChange is read from context's state on every call, so a newer lambda held
                // there is used at once.
                onValueChange.G(clampedX);
                return defaultResult;
            }

            case 5: {
                e1.q_2 change = (e1.q_2) obj;
                float dragAmount = ((Number) obj2).floatValue();
                n6.b_2.B(change, "change");
                e0.b1_2 thumbWidth = (e0.b1_2) this.context;
                // maxX is the difference of the two values da.t_2.M1 and da.t_2.E1 take from the
                // list held in context.
                float maxX = ((Number) da.t_2.M1((List) thumbWidth.getValue())).floatValue() - ((Number) da.t_2.E1((List) thumbWidth.getValue())).floatValue();
                e0.b1_2 dragAccumulator = (e0.b1_2) this.callback;
                float newAccumulator = ((Number) dragAccumulator.getValue()).floatValue() + dragAmount;
                // For example, accumulator 10 and drag -15 give -5, which clamps to 0, so the
                // value cannot leave [0, maxX].
                float clampedX = q6.e_2.A(newAccumulator, 0.0F, maxX);
                ((Number) dragAccumulator.getValue()).floatValue();
                dragAccumulator.setValue(Float.valueOf(clampedX));
                ((e0.b1_2) this.arg).setValue(Float.valueOf(((Number) dragAccumulator.getValue()).floatValue()));
                // The change is consumed only when the offset from na.i_2.g0 differs from
                // t0.c_2.b.
                if (!t0.c_2.b(na.i_2.g0(change), t0.c_2.b)) {
                    change.a();
                }
                return defaultResult;
            }

            default: {
                Uri fileUri = (Uri) obj;
                String mimeType = (String) obj2;
                n6.b_2.B(fileUri, "uri");
                AppLogger.INSTANCE.debugLazy("Video", new UriLogMessage(fileUri, 2));
                EditorViewModel vm = (EditorViewModel) this.context;
                // The URI is handed to pendingDialog before the job is launched, so it is already
                // set when the job starts.
                vm.pendingDialog.j(fileUri);
                // VideoFileProcessJob is launched through c1.c_2.a0 in the scope that p7.g0_2.E
                // derives from vm, with dispatcher dd.h0_2.a.
                c1.c_2.a0(p7.g0_2.E(vm), dd.h0_2.a, 0, new VideoFileProcessJob((MainActivity) this.callback, fileUri, (ma.k_2) this.arg, null), 2);
                return defaultResult;
            }
        }
    }
}
