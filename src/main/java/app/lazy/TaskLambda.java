/*
 * Packs many unrelated small jobs into one class: caseId picks the job, and arg1 to arg4 carry its
 * inputs, which each case casts to the types it needs. p() is the entry point. It builds a list
 * model for id 0, a blend plan for id 5 and a debug string through describe() for ids 4, 6 and 8
 * to 12. For every other id it runs execute() and returns kotlin.Unit. All fields are final, so
 * each instance does one fixed job, and an argument of the wrong type fails with
 * ClassCastException only when that job runs.
 */
package app.lazy;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.actions.ModelActions;
import app.actions.PickerCallbacks;
import app.cache.ResultCache;
import app.cache2.AppLogger;
import app.cache2.TransitionValue;
import app.effect.ImageValue;
import app.effects2.EditorCommand;
import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.EffectFromNode;
import app.effects2.PickerDataProvider;
import app.effects2.SaveLabCodeRequest;
import app.effects2.SavedLabCodeEvent;
import app.effects2.SliderParameter;
import app.effects2.ShaderEngine;
import app.selector.ScreenNavigator;
import app.effects2.StyledNodeUpdate;
import app.imagefx.ui.UiUtilsKt;
import bus.ErrorEvent;
import bus.MessageBus;
import app.render.GlTexture;
import app.ui.CacheSizeObserver;
import app.ui.MultiTask;
import compose.runtime.internal.b1_2;
import compose.runtime.internal.SlotReader;
import compose.runtime.internal.r2_2;
import expr.BlendPlan;
import expr.CachedNode;
import expr.DataType;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.NodeRef;
import expr.NumericValue;
import expr.TextureType;
import expr.Value;
import expr.VoidType;
import linalg.Mat4;
import plot.geometry.Bounds2D;

import java.util.List;

public final class TaskLambda extends na.j_2 implements ma.a_2
{
    /**
     * Selects the branch taken in p(), describe() and execute(). Ids 0 to 16 each have an explicit
     * branch in p(), and any other id falls to the default branches.
     */
    public final int caseId;
    /**
     * Untyped inputs whose meaning depends on caseId; nothing checks them until the matching
     * branch casts them.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public TaskLambda(final Object arg1, final Object arg2, final Object arg3, final Object arg4, final int caseId) {
        super(0);
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Builds the text for the logging ids, so the caller must choose an id whose arguments match
     * the casts; for example, id 10 needs four Lists and prints only their sizes. Id 12, and any
     * id not listed here, falls to the default branch, which expects a String and two ExprNodes in
     * arg1, arg3 and arg4 and ignores arg2.
     */
    public final String describe() {
        switch (this.caseId) {
            case 4: {
                return "----mix " + (Value)this.arg1 + " to " + (Value)this.arg2 + " k=" + (Value)this.arg3 + " =>\n " + this.arg4 + " \n";
            }
            case 6: {
                return "conversion for " + (DataType)this.arg1 + " to " + (DataType)this.arg2 + " = " + (ma.k_2)this.arg3 + " to run on " + this.arg4;
            }
            case 8: {
                return "findColoredFrame: corners: " + this.arg1 + " " + this.arg2 + " " + this.arg3 + " " + this.arg4;
            }
            case 9: {
                // Prints field x of each of the four na.v_2 holders, not the holders themselves.
                return "fixGrid - a1:" + ((na.v_2)this.arg1).x + " a2:" + ((na.v_2)this.arg2).x + "" + "  -  b1:" + ((na.v_2)this.arg3).x + " b2:" + ((na.v_2)this.arg4).x;
            }
            case 10: {
                return "Pixel grid mismatched! x1: " + ((List)this.arg1).size() + " vs x2: " + ((List)this.arg2).size() + " -- y1: " + ((List)this.arg3).size() + " vs y2: " + ((List)this.arg4).size() + " - will attempt fix";
            }
            case 11: {
                // arg3 is printed as the returned value, and arg4 supplies the renamedParams shown
                // as aliases.
                return "getTopParameter(" + (FilterConfig)this.arg1 + ", " + (ExprNode)this.arg2 + ") returns " + (String)this.arg3 + " - aliases: " + ((EffectFromNode)this.arg4).renamedParams;
            }
            default: {
                final ExprNode first = (ExprNode)this.arg3;
                final ExprNode second = (ExprNode)this.arg4;
                // When n6.b_2.u(first, second) holds, the message says "Nodes are ==" instead of
                // printing both nodes.
                return "Tree/SExpr out of sync on " + (String)this.arg1 + " - " + (n6.b_2.u(first, second) ? "Nodes are ==" : first + " vs " + second);
            }
        }
    }
    
    /**
     * Runs the side-effect jobs and returns nothing. From p(), the default branch below is reached
     * only for ids outside 0 to 16, because ids 0, 4 to 6 and 8 to 12 are handled in p() without
     * calling execute().
     */
    public final void execute() {
        switch (this.caseId) {
            case 3: {
                ((ma.a_2)this.arg1).p();
                ((EditorCommand)this.arg2).execute((EditorViewModel2)this.arg3, (String)this.arg4);
                return;
            }
            case 2: {
                final d2.u_2 layout = (d2.u_2)this.arg1;
                final ma.a_2 callback = (ma.a_2)this.arg2;
                final d2.s_2 options = (d2.s_2)this.arg3;
                // Hands arg2, arg3 and arg4 (as a b2.j_2) to h() on the d2.u_2 in arg1.
                layout.h(callback, options, (b2.j_2)this.arg4);
                return;
            }
            case 1: {
                final e0.x_2 composer = (e0.x_2)this.arg1;
                final List list = (List)this.arg2;
                final SlotReader replacement = (SlotReader)this.arg3;
                androidx.activity.g_2.y(this.arg4);
                // The composer's changes, D and n_3 are swapped for this block and restored in
                // nested finally blocks in reverse order, so the composer gets its earlier values
                // back even when the block exits through an exception. n_3 is set to null while
                // the replacement reader is active.
                final List previousList = composer.changes;
                try {
                    composer.changes = list;
                    final SlotReader previousReplacement = composer.D;
                    final int[] previousInts = composer.n_3;
                    composer.n_3 = null;
                    try {
                        composer.D = replacement;
                        throw null;
                    }
                    finally {
                        composer.D = previousReplacement;
                        composer.n_3 = previousInts;
                    }
                }
                finally {
                    composer.changes = previousList;
                }
            }
            case 7: {
                final GlTexture observableTexture = (GlTexture)this.arg1;
                // The size is read before the observer is attached, so the CacheSizeObserver holds
                // the byte size as it was at this point.
                final long byteSize = observableTexture.byteSize();
                final ImageValue imageValue = (ImageValue)this.arg4;
                final ResultCache resultCache = (ResultCache)this.arg2;
                final Value value = (Value)this.arg3;
                observableTexture.addObserver(new CacheSizeObserver(imageValue, resultCache, value, byteSize));
                final TextureType instance = TextureType.INSTANCE;
                // Once the observer is in place, evictValue runs for the Value under TextureType,
                // using the length that the ImageValue reports for that type.
                resultCache.evictValue(value, instance, imageValue.lengthOf(instance));
                return;
            }
            case 13: {
                final Bitmap.CompressFormat png = Bitmap.CompressFormat.PNG;
                final EditorViewModel2 editor = (EditorViewModel2)this.arg1;
                final ExprNode root = editor.getModel().rootStack.node;
                // message names the stage in progress and is switched once rendering succeeds. A
                // failure while saving therefore reports "Error while saving LabCode: " plus the
                // exception, and a failure while rendering reports the creation message.
                String message = "Error while creating LabCode";
                try {
                    final Bitmap renderNodeToBitmap = UiUtilsKt.renderNodeToBitmap(root, ((ShaderEngine)this.arg2).storage, new ModelActions(editor, 23));
                    message = "Error while saving LabCode";
                    // The bitmap is written as PNG with quality 100 and MIME type image/png, under
                    // the file taken from the SaveLabCodeRequest.
                    final Uri uri = UiUtilsKt.saveBitmapToMediaStore((Context)this.arg3, renderNodeToBitmap, png, 100, "image/png", ((SaveLabCodeRequest)this.arg4).file);
                    // Progress is set to 1.0 and the SavedLabCodeEvent is posted only after the
                    // save call returns. Both steps are inside the try, so an exception from them
                    // is also reported by the catch, with the saving message.
                    editor.getViewModel().progress.setValue(1.0f);
                    final MessageBus bus = core.AppRegistry.messageBus;
                    final SavedLabCodeEvent savedEvent = new SavedLabCodeEvent(uri, ((SaveLabCodeRequest)this.arg4).file.toString());
                    bus.post(savedEvent);
                }
                catch (final Exception ex) {
                    final MessageBus bus = core.AppRegistry.messageBus;
                    final ErrorEvent errorEvent = new ErrorEvent(message + ": " + ex);
                    bus.post(errorEvent);
                }
                return;
            }
            case 14: {
                final EditorViewModel editor = (EditorViewModel)this.arg1;
                // The node path is built by androidx.activity.g_2.m from arg2 and the suffix "/T".
                final String path = androidx.activity.g_2.m(new StringBuilder(), (String)this.arg2, "/T");
                final NodeRef nodeRef = (NodeRef)this.arg3;
                final Object transformArg = this.arg4;
                Mat4 mat4;
                // Any arg4 that is not a Mat4, null included, yields a StyledNodeUpdate with a
                // null matrix.
                if (transformArg instanceof Mat4) {
                    mat4 = (Mat4)transformArg;
                }
                else {
                    mat4 = null;
                }
                editor.setTouchClient(new StyledNodeUpdate(path, nodeRef, mat4));
                return;
            }
            case 15: {
                final ma.a_2 actionCallback = (ma.a_2)this.arg4;
                final EditorViewModel editor = (EditorViewModel)this.arg1;
                final PickerDataProvider pickerData = new PickerDataProvider(actionCallback, editor);
                // The slider key is built from arg2 and the suffix "/opacity". The same
                // PickerDataProvider goes into the slider and, below, supplies the pending value,
                // so both use one object.
                final SliderParameter opacitySpec = new SliderParameter(androidx.activity.g_2.m(new StringBuilder(), (String)this.arg2, "/opacity"), (NumericValue)this.arg3, pickerData, new PickerCallbacks(editor, 9), 2, new ta.a_2(-1.0, 1.0), new ta.a_2(-1.0, 1.0), null, 1.0, VoidType.INSTANCE, null, "opacity", "opacity");
                editor.activeSelection.j(opacitySpec);
                // The selection is updated before the pending value is set, and that value is
                // whatever pickerData.p() returns at this moment.
                editor.setPendingValue(pickerData.p());
                return;
            }
            case 16: {
                final EditorViewModel editor = (EditorViewModel)this.arg1;
                final androidx.navigation.NavController navController = (androidx.navigation.NavController)this.arg2;
                final String firstText = (String)this.arg3;
                final String secondText = (String)this.arg4;
                // A fresh ScreenNavigator receives all four arguments, is used for a single
                // navigate() and is then discarded.
                new ScreenNavigator(editor, navController, firstText, secondText).navigate();
                return;
            }
            default: {
                // The transition is seeded only when its previous bounds equal a freshly made
                // Bounds2D and the new bounds in arg1 have positive width. For example, a width of
                // 0.0 skips the seeding, and only arg4 is updated.
                final b1_2 transitionState = (b1_2)this.arg3;
                if (n6.b_2.u(((TransitionValue)transitionState.getValue()).previous, new Bounds2D())) {
                    final Bounds2D bounds = (Bounds2D)this.arg1;
                    if (bounds.getWidth() > 0.0f) {
                        ((ma.k_2)this.arg2).G(bounds);
                        transitionState.setValue(TransitionValue.copy((TransitionValue)transitionState.getValue(), bounds, bounds, bounds, null, 0L, 0L, 0L, 120));
                    }
                }
                ((b1_2)this.arg4).setValue((Bounds2D)this.arg1);
                return;
            }
        }
    }

    /**
     * Only ids 0, 5 and the logging ids return a value of their own; every other id runs execute()
     * and returns kotlin.Unit.
     */
    @Override
    public final Object p() {
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                // Each call makes a fresh ContentBuilder and fills it by calling G on the ma.k_2
                // held in arg1's state. It then wraps the builder's items, arg2's current value,
                // arg3 and arg4 in a new u_2.
                final ContentBuilder db = new ContentBuilder();
                ((ma.k_2)((r2_2)this.arg1).getValue()).G(db);
                final ta.h_2 value = (ta.h_2)((r2_2)this.arg2).getValue();
                final r.g_2 scope = (r.g_2)this.arg3;
                final app.animation.LazyListState state = (app.animation.LazyListState)this.arg4;
                final app.animation.SnapshotList items = db.items;
                return new u_2(items, value, scope, state);
            }
            case 4:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                return this.describe();
            }
            case 5: {
                final AppLogger instance = AppLogger.INSTANCE;
                final ExprNode exprNode = (ExprNode) this.arg2;
                final ExprNode exprNode2 = (ExprNode) this.arg3;
                final ca.d_2 linearBlend = (ca.d_2) this.arg4;
                // The comparison is logged through a MultiTask with id 19 before any plan is
                // built.
                instance.debug("NodeCompare", new MultiTask(exprNode, exprNode2, linearBlend, 19));
                // The BLEND line goes into the list in arg1's field x only while AppLogger.enabled
                // is true; arg1 is not cast when logging is off.
                if (AppLogger.enabled) {
                    ((List) ((na.v_2) this.arg1).x).add("BLEND: " + exprNode + " - " + exprNode2);
                }
                BlendPlan result;
                // getValue() must return a non-null Boolean, because it is unboxed here. If it is
                // true, the plan carries a single linear-blend call on both nodes and k, with no
                // separate nodes. Otherwise the plan keeps both nodes and has no call.
                if ((Boolean) linearBlend.getValue()) {
                    FunCall blendCall = new FunCall(new CachedNode("linear-blend"), UiUtilsKt.arrayListOfVarargs(new ExprNode[]{exprNode, exprNode2, new CachedNode("k")}), null, 4);
                    result = new BlendPlan(null, null, blendCall, 3);
                } else {
                    result = new BlendPlan(exprNode, exprNode2, null, 4);
                }
                return result;
            }

            case 1:
            case 2:
            case 3:
            case 7:
            case 13:
            case 14:
            case 15:
            case 16:
                this.execute();
                return unit;
            default:
                this.execute();
                return unit;
        }
    }
}
