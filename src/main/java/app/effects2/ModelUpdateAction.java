/*
 * Each kind takes a different argument: kind 0 a Context, kind 1 an evaluation Value, other kinds
 * a NodeChange. Kind 1 always stores the value in frameCount. When the payload is an ImageValue it
 * also stores the image, counts the render and publishes the image's texture and frame as lastRef.
 */
package app.effects2;

import android.content.Context;

import animation.AnimationHelpers;
import app.cache.Task;
import app.cache2.AppLogger;
import app.effect.ImageValue;
import app.preferences2.RenderStats;
import app.render.GlTexture;
import app.ui2.AbstractLogMessage;
import expr.NodeChange;
import expr.Value;
import ma.Evaluator;
import n6.b_2;
import ua.Property;

/**
 * Kind 0 runs the image picker task through the engine's memory retry. Kind 1 publishes an evaluation result.
 * Any other kind clears the effect store.
 */
public final class ModelUpdateAction extends AbstractLogMessage implements Evaluator {
    public final int kind;
    public final EditorViewModel2 viewModel;
    public final ShaderEngine host;

    public ModelUpdateAction(EditorViewModel2 editorViewModel2, ShaderEngine shaderEngine, int i) {
        super(1);
        this.kind = i;
        this.viewModel = editorViewModel2;
        this.host = shaderEngine;
    }

    /**
     * Same result as the other constructor with kind 0.
     */
    public ModelUpdateAction(ShaderEngine shaderEngine, EditorViewModel2 editorViewModel2) {
        super(1);
        this.kind = 0;
        this.host = shaderEngine;
        this.viewModel = editorViewModel2;
    }

    @Override // ma.Evaluator
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        ShaderEngine shaderEngine = this.host;
        EditorViewModel2 editorViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                // For kind 0 the argument must be a Context. The Task built from the view model
                // and the context is run through runWithMemoryRetry.
                Context context = (Context) obj;
                b_2.B(context, "context");
                shaderEngine.getResources().runWithMemoryRetry(new Task(editorViewModel2, 24, context));
                return unit;
            case 1:
                Value value = (Value) obj;
                b_2.B(value, "value");
                editorViewModel2.getViewModel().frameCount.setValue(value);
                // A payload that is not an ImageValue ends the work once frameCount is set.
                Object obj2 = value.payload;
                kotlin.Unit updated = null;
                ImageValue imageValue = obj2 instanceof ImageValue ? (ImageValue) obj2 : null;
                if (imageValue != null) {
                    editorViewModel2.getViewModel().lastNode.setValue(imageValue);
                    RenderStats renderStats = (RenderStats) editorViewModel2.getViewModel().usageTracker.sessionManager.renderStats;
                    // The rendered count is read, raised by one and written back through the
                    // delegated property; 7 becomes 8.
                    Integer valueOf = Integer.valueOf(renderStats.getRenderedCount2() + 1);
                    reflect.Property property = RenderStats.$$delegatedProperties[2];
                    renderStats.renderedCount.setValue(valueOf, property);
                    renderStats.getRenderedCount2();
                    try {
                        AppLogger.INSTANCE.debug("Result", "<<<<< update currentTexture " + imageValue.getWidth() + " x " + imageValue.getHeight());
                        // When getTexture returns null, updated stays null and TEXTURE_NULL is
                        // logged, and lastRef keeps its old value.
                        GlTexture texture = imageValue.getTexture(shaderEngine.memoryMonitor);
                        if (texture != null) {
                            editorViewModel2.getViewModel().lastRef.setValue(new TextureAndFrame(texture, imageValue.frame));
                            AppLogger.INSTANCE.debug("Result", ">>>>> updated currentTexture " + imageValue.getWidth() + " x " + imageValue.getHeight());
                            updated = unit;
                        }
                        if (updated == null) {
                            AppLogger.INSTANCE.errorLazy("Model", MessageKind.TEXTURE_NULL);
                        }
                    } catch (Exception e) {
                        AppLogger.INSTANCE.error("Model", AnimationHelpers.messageWith("Could not get texture from image: ", e));
                    }
                }
                return unit;
            default:
                NodeChange nodeChange = (NodeChange) obj;
                b_2.B(nodeChange, "it");
                // The log text comes from EditorAction kind 24, which shows the session's
                // rootStack.
                AppLogger.INSTANCE.debugLazy("RetainedModel", new EditorAction(editorViewModel2, 24));
                editorViewModel2.getClass();
                b_2.B(shaderEngine, "engineModel");
                // The change is only null-checked; any NodeChange clears the whole effect store.
                editorViewModel2.getViewModel().effectStore.clear();
                return unit;
        }
    }
}
