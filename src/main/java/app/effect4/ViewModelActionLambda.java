/*
 * Holds a kind and four loosely typed slots whose meaning changes with the kind. p() runs perform
 * for kinds 0, 2 and 3, calls target for kind 1 and formats a string for every other kind. Through
 * p, perform reaches its default branch only for kind 3.
 */
package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.EffectGroup;
import app.effects2.ExprParam;
import app.effects2.ToggleParameter;
import expr.ImageNodeRef;
import expr.NumericValue;
import imaging.ImageHandler;
import java.util.Set;

// Callbacks that act on the editor view model.
//   kind 0: mark busy, publish the item and re-apply the effect group
//   kind 1: forward to a three-argument callback
//   kind 2: add (flag) or remove a parameter key in the source node set
//   kind 3: select the "image" input of a value
//   other kinds: describe a mapped type
public final class ViewModelActionLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object items;
    public final Object callback;

    /**
     * Always sets kind 2 and stores the entry as callback, which is where perform's kind 2 branch
     * reads it.
     */
    public ViewModelActionLambda(EditorViewModel viewModel, boolean flag, Set set, ParamOfExprWithDepth entry) {
        super(0);
        this.kind = 2;
        this.target = viewModel;
        this.flag = flag;
        this.items = set;
        this.callback = entry;
    }

    /**
     * The two general constructors differ only in where flag sits in the argument list, and the
     * kind is always last.
     */
    public ViewModelActionLambda(Object target, Object items, boolean flag, Object callback, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.items = items;
        this.flag = flag;
        this.callback = callback;
    }

    public ViewModelActionLambda(boolean flag, Object target, Object items, Object callback, int kind) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.items = items;
        this.callback = callback;
    }

    public final void perform() {
        switch (kind) {
            case 0:
                // With flag false, kind 0 does nothing. Otherwise isBusyFlag is set to true first,
                // and a null currentEffectsFlow only skips publishing the items.
                if (flag) {
                    EditorViewModel editor = (EditorViewModel) target;
                    editor.isBusyFlag.j(Boolean.TRUE);
                    kotlinx.coroutines.flow.MutableStateFlow flow = editor.currentEffectsFlow;
                    if (flow != null) {
                        ((kotlinx.coroutines.flow.e1_2) flow).j(items);
                    }
                    EditorViewModel.applyEffectGroupDefault(editor, editor, (EffectGroup) callback, true, 8);
                }
                return;
            case 2: {
                kotlinx.coroutines.flow.e1_2 filterRef = ((EditorViewModel) target).sourceNodeRef;
                Set set = (Set) items;
                ParamOfExprWithDepth entry = (ParamOfExprWithDepth) callback;
                // The key keeps only expr and param, so entries that differ only in depth map to
                // the same key.
                ExprParam key = new ExprParam(entry.expr, entry.param);
                filterRef.j(flag ? da.g0_2.a1(set, key) : da.g0_2.c1(set, key));
                return;
            }
            default:
                {
                    EditorViewModel editor = (EditorViewModel) target;
                    ((ma.n_2) editor.filterAngle.getValue()).C(((NumericValue) items).param.label, flag);
                    ImageNodeRef img = new ImageNodeRef((NumericValue) items, "image");
                    // primary and altImage share one ImageNodeRef. primary's p() result becomes
                    // the pending value after the selection is published.
                    ImageActionLambda primary = new ImageActionLambda(25, img);
                    ImageHandler altImage = new ImageHandler(5, img);
                    ToggleParameter selection = new ToggleParameter((String) callback, (NumericValue) items, primary, altImage, false);
                    editor.activeSelection.j(selection);
                    editor.setPendingValue(primary.p());
                    return;
                }
        }
    }

    @Override
    public final Object p() {
        Object result = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                perform();
                break;
            case 1:
                // target is cast to a three-argument function and its result to Boolean, so a
                // non-Boolean result throws ClassCastException.
                result = (Boolean) ((ma.o_2) target).B((String) items, flag, callback);
                break;
            case 2:
                perform();
                break;
            case 3:
                perform();
                break;
            default:
                // For example, flag true, target 5, items "Int" and callback "Int" give "mapped
                // (true) type with value = 5 type = Int and elementType = Int".
                result = "mapped (" + flag + ") type with value = " + target + " type = " + items + " and elementType = " + callback;
                break;
        }
        return result;
    }
}
