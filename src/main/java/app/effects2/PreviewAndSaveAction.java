/*
 * A three-argument action with two uses, picked by kind: computing an effect preview, or starting
 * an image save. For a preview, the result is looked up in the view model's effectStore, which is
 * keyed by effect name and variant; on a miss, ExportEffectCoroutine is launched to compute it.
 * For a save, a storage-permission request is handed to the view model's permissionRequester.
 */
package app.effects2;

import android.content.Context;
import app.cache2.AppLogger;
import bus.ErrorEvent;
import androidx.compose.ui.graphics.ImageBitmap;
import app.cache.Task;
import callbacks.PermissionLambda;

public final class PreviewAndSaveAction extends na.j_2 implements ma.o_2, app.functions.ResolutionContentFn {
    // 0: compute an effect preview, otherwise: save an image
    public final int kind;
    public final EditorViewModel2 editor;
    public final ShaderEngine registry;

    public PreviewAndSaveAction(EditorViewModel2 editor, ShaderEngine registry, int kind) {
        super(3);
        this.kind = kind;
        this.editor = editor;
        this.registry = registry;
    }

    @Override
    public final Object B(Object first, Object second, Object third) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        EditorViewModel2 editor = this.editor;
        switch (kind) {
            case 0:
                {
                    Effect effect = (Effect) first;
                    String variant = (String) second;
                    ma.k_2 withResult = (ma.k_2) third;
                    n6.b_2.B(effect, "effect");
                    n6.b_2.B(variant, "variant");
                    n6.b_2.B(withResult, "withResult");
                    // The cache key holds only the effect's name and the variant, so two effects
                    // with the same name share preview entries.
                    EffectAndVariant key = new EffectAndVariant(effect.getEffectName(), variant);
                    try {
                        ImageBitmap cached = (ImageBitmap) editor.getViewModel().effectStore.get(key);
                        AppLogger.INSTANCE.debugLazy("RetainedModel", new Task(key, 27, cached));
                        // On a cache hit the callback runs at once on the calling thread. On a
                        // miss, ExportEffectCoroutine receives the key and the callback, and the
                        // result is delivered later.
                        if (cached != null) {
                            withResult.G(cached);
                        } else {
                            c1.c_2.a0(s6.a1_2.d(dd.h0_2.a), null, 0,
                                    new ExportEffectCoroutine(this.editor, effect, variant, registry, withResult, key,
                                            null), 3);
                        }
                    } catch (Throwable e) {
                        // Any failure in the lookup or the launch is posted as an ErrorEvent
                        // naming the key. In that case withResult is not called.
                        core.AppRegistry.messageBus.post(new ErrorEvent("Error computing preview (" + key + "): " + e));
                    }
                    return unit;
                }
            default:
                {
                    // Any kind other than 0 treats the three arguments as a Context, a
                    // SaveImageRequest and an ExportTarget.
                    Context context = (Context) first;
                    SaveImageRequest saveImageRequest = (SaveImageRequest) second;
                    ExportTarget outputDestination = (ExportTarget) third;
                    n6.b_2.B(context, "context");
                    n6.b_2.B(saveImageRequest, "saveImageRequest");
                    // The save is not done here. It is wrapped in a PermissionLambda and handed,
                    // with the WRITE_EXTERNAL_STORAGE permission name, to the current
                    // permissionRequester value.
                    n6.b_2.B(outputDestination, "outputDestination");
                    ((ma.n_2) editor.getViewModel().permissionRequester.getValue())
                            .C("android.permission.WRITE_EXTERNAL_STORAGE", new PermissionLambda(saveImageRequest,
                                    this.editor, registry, context, outputDestination, 4));
                    // Returns at once; the save only happens if and when the requester calls back
                    // into the PermissionLambda.
                    return unit;
                }
        }
    }
}
