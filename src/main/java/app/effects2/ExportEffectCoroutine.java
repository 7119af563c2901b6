/*
 * Renders an effect variant for export. It picks the node the effect should apply to, applies the
 * chosen variant to it, and submits the result to the shader engine's pipeline. A
 * LoadBitmapCoroutine built from the same pipeline, callback, view model and effect variant goes
 * with the submission, and that class turns the rendered value into a bitmap for the callback.
 */
package app.effects2;

import interop.SharedLambdas;
import billing.Availability;
import expr.Computer;
import expr.ExprNode;
import expr.NodeHolder2;

public final class ExportEffectCoroutine extends ha.h_2 implements ma.n_2 {
    public final EditorViewModel2 viewModel;
    public final Effect effect;
    public final String format;
    public final ShaderEngine pipeline;
    public final ma.k_2 callback;
    public final EffectAndVariant effectAndVariant;

    public ExportEffectCoroutine(EditorViewModel2 viewModel, Effect effect, String format, ShaderEngine pipeline, ma.k_2 callback, EffectAndVariant effectAndVariant, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.effect = effect;
        this.format = format;
        this.pipeline = pipeline;
        this.callback = callback;
        this.effectAndVariant = effectAndVariant;
    }

    /**
     * Makes a copy bound to the given continuation through h and runs the body on that copy,
     * leaving this instance's fields untouched.
     */
    @Override
    public final Object C(Object scope, Object continuation) {
        ExportEffectCoroutine coroutine = (ExportEffectCoroutine) h((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ExportEffectCoroutine(viewModel, effect, format, pipeline, callback, effectAndVariant, continuation);
    }

    @Override
    public final Object l(Object state) {
        n6.b_2.L0(state);
        EditorViewModel2 viewModel = this.viewModel;
        EditSession model = viewModel.getModel();
        kotlinx.coroutines.flow.e1_2 modeFlow = viewModel.getModel().modeFlow;
        // A missing mode flow yields a null mode, which keeps the default path that uses the
        // temporary stack's node.
        NodeKind mode = modeFlow != null ? (NodeKind) modeFlow.getValue() : null;
        ExprNode node = model.tmpStack.node;
        // In modifier mode the effect is applied to the node inside the modifier when there is one
        if (mode == NodeKind.Modifier) {
            NodeHolder2 modifierNode = model.rightStack;
            node = app.ui2.ComposeHelpersKt.unwrapModifiedNode(modifierNode.node);
            // When unwrapping yields nothing, the modifier node itself is used, so this branch
            // does not leave node null.
            if (node == null) {
                node = modifierNode.node;
            }
        }
        ExprNode base = ExprNode.withDefault(node);
        ExprNode applied = effect.applyVariant(base, format);
        ShaderEngine pipeline = this.pipeline;
        Computer.submit$default(pipeline.getPipeline(), applied, app.actions.MessageLambda.nullValue, 0L, 40000, 3, 0, null, Availability.Any, new LoadBitmapCoroutine(pipeline, callback, viewModel, effectAndVariant, null), 224);
        return kotlin.Unit.INSTANCE;
    }
}
