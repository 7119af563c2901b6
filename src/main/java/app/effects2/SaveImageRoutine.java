package app.effects2;

import android.content.Context;
import android.graphics.Bitmap;

import app.ui.ImageSaveLambda;
import expr.TimingStats;
import expr.Value;

import java.io.File;

/**
 * Each run hands one image save to the renderer's thread and waits for it. All of its inputs
 * are fixed when the instance is built.
 */
public final class SaveImageRoutine extends ha.h_2 implements ma.n_2 {
    public final File $file;
    public final TimingStats $bitmapSource;
    public final Context $context;
    public final Bitmap.CompressFormat $format;
    public final ExportTarget $metadata;
    public final SaveImageRequest $options;
    public final ShaderEngine $repository;
    public final EditorViewModel2 $viewModel;
    public Object L$0;

    public SaveImageRoutine(EditorViewModel2 editorViewModel2, ShaderEngine shaderEngine, Context context, Bitmap.CompressFormat format, SaveImageRequest saveImageRequest, File file, TimingStats timingStats, ExportTarget exportTarget, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = editorViewModel2;
        this.$repository = shaderEngine;
        this.$context = context;
        this.$format = format;
        this.$options = saveImageRequest;
        this.$file = file;
        this.$bitmapSource = timingStats;
        this.$metadata = exportTarget;
    }

    /**
     * Builds a fresh instance through h and runs l on it with the unit value, returning unit
     * whatever l returns. value must be a Value or the cast fails.
     */
    @Override
    public final Object C(Object value, Object continuation) {
        SaveImageRoutine routine = (SaveImageRoutine) h((Value) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.l(unit);
        return unit;
    }

    /**
     * Copies every captured field into a new instance and stores the argument in L$0, where l
     * reads it.
     */
    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveImageRoutine resumeEditorRoutine = new SaveImageRoutine(this.$viewModel, this.$repository, this.$context, this.$format, this.$options, this.$file, this.$bitmapSource, this.$metadata, continuation);
        resumeEditorRoutine.L$0 = obj;
        return resumeEditorRoutine;
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        Value value = (Value) this.L$0;
        EditorViewModel2 viewModel = this.$viewModel;
        // The save runs on the renderer's thread (it holds the GL context the bitmap is read with) and is waited for.
        // The argument order follows ImageSaveLambda's constructor, not this class's field order.
        viewModel.applyToRenderer("save image", new ImageSaveLambda(value, this.$repository, this.$context, this.$format, this.$options, this.$file, this.$bitmapSource, viewModel, this.$metadata));
        return kotlin.Unit.INSTANCE;
    }
}
