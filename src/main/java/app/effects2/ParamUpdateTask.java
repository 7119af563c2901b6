/*
 * A no-argument task that opens one kind of parameter editor for a named NumericValue when it is
 * invoked. The kind picks the editor: a transform touch client, a DynamicParamValue posted to
 * lastTouch, a slider or property binding posted to activeSelection. Each branch also seeds
 * hoverState or the pending value with the parameter's current reading. p() is the entry point and
 * always calls update.
 */
package app.effects2;

import app.actions.PickerCallbacks;
import app.dispatch2.EffectCallbacks;
import app.effect4.DebugStateLambda;
import expr.ImageNodeRef;
import expr.NumericValue;
import expr.VoidType;

public final class ParamUpdateTask extends na.j_2 implements ma.a_2 {
    // selects which parameter editor gets opened
    public final int kind;
    public final EditorViewModel viewModel;
    public final String name;
    public final NumericValue param;

    public ParamUpdateTask(EditorViewModel viewModel, String name, NumericValue param, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.name = name;
        this.param = param;
    }

    /**
     * This shorter constructor always gives kind 1, the wrap-mode editor.
     */
    public ParamUpdateTask(NumericValue param, EditorViewModel viewModel, String name) {
        super(0);
        kind = 1;
        this.viewModel = viewModel;
        this.param = param;
        this.name = name;
    }

    public final void update() {
        VoidType voidType = VoidType.INSTANCE;
        String name = this.name;
        NumericValue param = this.param;
        int kind = this.kind;
        EditorViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Kind 0 makes touches drive the parameter's "transform" node through a
                // NodeTransformTracker, and posts no value editor.
                viewModel.setTouchClient(
                        new NodeTransformTracker(name, new ImageNodeRef(param, "transform"), null, Boolean.TRUE));
                return;
            case 1:
                {
                    // Kind 1 reads and writes the value through one shared WrapModeResolver, then
                    // shows the resolver's current wrap mode in hoverState.
                    WrapModeResolver resolver = new WrapModeResolver(viewModel, param);
                    EffectCallbacks setter = new EffectCallbacks(29, resolver);
                    viewModel.lastTouch.j(new DynamicParamValue(this.name, this.param, new BoundGetter(resolver),
                            setter, param.param.getValue()));
                    Integer wrapMode = resolver.wrapMode();
                    viewModel.hoverState.setValue(wrapMode);
                    return;
                }
            case 2:
                {
                    // Kind 2 uses a PickerValueProvider and ValueSetterAction built for mode 0,
                    // then puts the getter's current value into hoverState.
                    PickerValueProvider getter = new PickerValueProvider(param, 0);
                    ValueSetterAction setter = new ValueSetterAction(param, 0);
                    DynamicParamValue value;
                    viewModel.lastTouch.j(value = new DynamicParamValue(name, param, getter::invoke, setter::invoke,
                            param.param.getValue()));
                    Object current = getter.p();
                    viewModel.hoverState.setValue(current);
                    return;
                }
            case 3:
                {
                    // Kind 3 is a size slider whose value and display range are both 0.0 to 1.0.
                    // Its id is built from name and "/size", and its pending value is seeded from
                    // the getter.
                    DebugStateLambda getter = new DebugStateLambda(viewModel, 22);
                    PickerCallbacks setter = new PickerCallbacks(viewModel, 7);
                    viewModel.activeSelection.j(new SliderParameter(androidx.activity.g_2.w(name, "/size"),
                            this.param, getter, setter, 2, new ta.a_2(0.0, 1.0), new ta.a_2(0.0, 1.0), null, 2.0,
                            voidType, null, "size", "size"));
                    viewModel.setPendingValue(getter.p());
                    return;
                }
            case 4:
                {
                    // Kind 4 is the hardness slider. It has the same 0.0 to 1.0 ranges as size,
                    // but an id built from "/hardness" and its own getter and setter.
                    DebugStateLambda getter = new DebugStateLambda(viewModel, 23);
                    PickerCallbacks setter = new PickerCallbacks(viewModel, 8);
                    viewModel.activeSelection.j(new SliderParameter(androidx.activity.g_2.w(name, "/hardness"),
                            this.param, getter, setter, 2, new ta.a_2(0.0, 1.0), new ta.a_2(0.0, 1.0), null, 1.0,
                            voidType, null, "hardness", "hardness"));
                    viewModel.setPendingValue(getter.p());
                    return;
                }
            case 5:
                {
                    // Kind 5 binds the parameter through a PropertyBinding and seeds the pending
                    // value from a provider built for mode 5.
                    PickerValueProvider getter = new PickerValueProvider(param, 5);
                    viewModel.activeSelection.j(
                            new PropertyBinding(name, param, getter, new ValueSetterAction(param, 1)));
                    viewModel.setPendingValue(getter.p());
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 5 lands here: an aspect-ratio slider over 0.1 to
                    // 10.0 on the EmptyProcedure slider scale, under its entry's id (name + "/ar"),
                    // as size and hardness are.
                    ma.a_2 getter = new ActionTask(viewModel, 19, name)::invoke;
                    PickerCallbacks setter = new PickerCallbacks(viewModel, 10);
                    kotlinx.coroutines.flow.e1_2 activeSelection = viewModel.activeSelection;
                    SliderParameter action;
                    action = new SliderParameter(androidx.activity.g_2.w(name, "/ar"), param, getter, setter, 2, new ta.a_2(0.1, 10.0),
                            new ta.a_2(0.1, 10.0), null, 2.0, expr.EmptyProcedure.instance, null, "aspect ratio",
                            "aspect ratio");
                    activeSelection.j(action);
                    viewModel.setPendingValue(getter.p());
                    return;
                }
        }
    }

    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every kind, including ones outside 0 to 5, runs update() and returns Unit, so the branch
        // taken inside update depends only on kind.
        switch (kind) {
            case 0:
                update();
                return unit;
            case 1:
                update();
                return unit;
            case 2:
                update();
                return unit;
            case 3:
                update();
                return unit;
            case 4:
                update();
                return unit;
            case 5:
                update();
                return unit;
            default:
                update();
                return unit;
        }
    }
}
