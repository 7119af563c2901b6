/*
 * Two unrelated actions share this class and its fields, so each field's meaning depends on which
 * constructor set kind. Kind 0 reads the magnifier's state holders on each call and either updates
 * the platform magnifier and checks its size or dismisses it. Kind 1 extracts a bitmap from a
 * computed value, writes it through saveBitmapToMediaStore, updates progress and the saved-image
 * count, then either posts a saved message or opens a share chooser. Save failures are posted on
 * the message bus rather than thrown.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Magnifier;

import app.effects2.EditorViewModel2;
import app.effects2.EncodingFormat;
import bus.ErrorEvent;
import app.effects2.ExportTarget;
import app.effects2.ImageFormats;
import app.effects2.ImageSavedMessage;
import app.effects2.SaveImageRequest;
import app.effects2.ShaderEngine;
import app.preferences2.SavedImageStats;
import app.cache2.AppLogger;
import app.effects4.LogMessage;
import app.imagefx.ui.UiUtilsKt;
import animation.AnimationHelpers;
import expr.AtomicProgress;
import expr.TimingStats;
import expr.Value;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Merged lambda: kind 0 keeps the magnifier in sync with its state,
 * kind 1 saves a rendered image and optionally shares it.
 */
public final class ImageSaveLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final Object source;
    public final Serializable shareMode;
    public final Object owner;
    public final Object context;
    public final Object saveSession;
    public final Object settings;
    public final Object compressFormat;
    public final Object file;
    public final Object scope;

    /**
     * Kind 1 constructor: the value to save goes in source, the engine in owner, the view model in
     * saveSession and the export target in shareMode.
     */
    public ImageSaveLambda(Value value, ShaderEngine shaderEngine, Context context, Bitmap.CompressFormat compressFormat, SaveImageRequest saveImageRequest, File file, TimingStats timingStats, EditorViewModel2 editorViewModel, ExportTarget exportTarget) {
        super(0);
        this.kind = 1;
        this.source = value;
        this.owner = shaderEngine;
        this.context = context;
        this.compressFormat = compressFormat;
        this.settings = saveImageRequest;
        this.file = file;
        this.scope = timingStats;
        this.saveSession = editorViewModel;
        this.shareMode = exportTarget;
    }

    /**
     * Kind 0 constructor: the magnifier session goes in source, density in owner, the state
     * holders in context, compressFormat, settings, saveSession, file and scope, and the last
     * reported size in shareMode.
     */
    public ImageSaveLambda(MagnifierSession magnifierSession, b2.b_2 density, e0.r2_2 visibleState, e0.r2_2 sourceCenterState, e0.r2_2 centerFunctionState, e0.b1_2 anchorState, e0.r2_2 zoomState, na.u_2 lastSize, e0.r2_2 sizeCallbackState) {
        super(0);
        this.kind = 0;
        this.source = magnifierSession;
        this.owner = density;
        this.context = visibleState;
        this.compressFormat = sourceCenterState;
        this.settings = centerFunctionState;
        this.saveSession = anchorState;
        this.file = zoomState;
        this.shareMode = lastSize;
        this.scope = sizeCallbackState;
    }

    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PlatformMagnifier platformMagnifier = (PlatformMagnifier) this.source;
                // When the visible state is false the magnifier is dismissed instead of updated.
                if (((Boolean) ((e0.r2_2) this.context).getValue()).booleanValue()) {
                    long sourceCenter = ((t0.c_2) ((e0.r2_2) this.compressFormat).getValue()).a;
                    ma.k_2 centerFunction = (ma.k_2) ((e0.r2_2) this.settings).getValue();
                    b2.b_2 density = (b2.b_2) this.owner;
                    Object center = centerFunction.G(density);
                    e0.r2_2 anchorState = (e0.b1_2) this.saveSession;
                    long packedValue = ((t0.c_2) center).a;
                    // When na.i_2.Z accepts the computed center, it is combined with the anchor
                    // state's value through t0.c_2.g; otherwise t0.c_2.d is passed. The zoom state
                    // supplies the third argument.
                    platformMagnifier.update(sourceCenter, na.i_2.Z(packedValue) ? t0.c_2.g(((t0.c_2) anchorState.getValue()).a, packedValue) : t0.c_2.d, ((Number) ((e0.r2_2) this.file).getValue()).floatValue());
                    Magnifier magnifier = ((MagnifierSession) platformMagnifier).magnifier;
                    long packSize = p7.g0_2.d(magnifier.getWidth(), magnifier.getHeight());
                    na.u_2 lastSize = (na.u_2) this.shareMode;
                    e0.r2_2 sizeCallbackState = (e0.r2_2) this.scope;
                    // The callback fires only when the packed width and height differ from the
                    // stored last size, so repeated calls with an unchanged magnifier do not
                    // re-notify.
                    if (!b2.i_2.a(packSize, lastSize.x)) {
                        lastSize.x = packSize;
                        ma.k_2 onSizeChanged = (ma.k_2) sizeCallbackState.getValue();
                        if (onSizeChanged != null) {
                            // The size is converted through density before being wrapped in
                            // b2.f_2.
                            long size = density.w(p7.g0_2.V(packSize));
                            onSizeChanged.G(new b2.f_2(size));
                        }
                    }
                } else {
                    ((MagnifierSession) platformMagnifier).magnifier.dismiss();
                }
                return unit;
            default:
                Value value = (Value) this.source;
                // Status 4 posts an error with the value's payload, but the code below still tries
                // to extract a bitmap.
                if (value.status == 4) {
                    core.AppRegistry.messageBus.post(new ErrorEvent("There was an error saving the image: " + value.payload));
                }
                Bitmap extractBitmap = UiUtilsKt.extractBitmap(value, ((ShaderEngine) this.owner).memoryMonitor);
                if (extractBitmap != null) {
                    Context context = (Context) this.context;
                    Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) this.compressFormat;
                    SaveImageRequest saveImageRequest = (SaveImageRequest) this.settings;
                    File file = (File) this.file;
                    TimingStats timingStats = (TimingStats) this.scope;
                    EditorViewModel2 editorViewModel = (EditorViewModel2) this.saveSession;
                    ExportTarget exportTarget = (ExportTarget) this.shareMode;
                    if (AppLogger.enabled) {
                        // Samples 16 pixels along the middle row for the debug log
                        ArrayList arrayList = new ArrayList();
                        // Sample i lands at column (width - 1) * i / 15 before na.e_2.l1; for a
                        // width of 101 that runs from 0 at i = 0 to 100 at i = 15, always on row
                        // height / 2.
                        for (int i = 0; i < 16; i++) {
                            arrayList.add(Integer.valueOf(extractBitmap.getPixel(na.e_2.l1(((extractBitmap.getWidth() - 1) * (i / 15.0f)) + 0.0f), extractBitmap.getHeight() / 2)));
                        }
                        AppLogger.INSTANCE.debugLazy("Bitmaps", new LogMessage(15, arrayList));
                    }
                    try {
                        int quality = (int) saveImageRequest.quality;
                        List formats = ImageFormats.FORMATS;
                        String format = saveImageRequest.format;
                        n6.b_2.B(format, "id");
                        // An id missing from FORMATS_BY_ID leaves encodingFormat null, so a null
                        // MIME type is passed to the save and the share intent falls back to
                        // image/png.
                        EncodingFormat encodingFormat = (EncodingFormat) ImageFormats.FORMATS_BY_ID.get(format);
                        Uri saveBitmapToMediaStore = UiUtilsKt.saveBitmapToMediaStore(context, extractBitmap, compressFormat, quality, encodingFormat != null ? encodingFormat.mimeType : null, file);
                        AtomicProgress atomicProgress = (AtomicProgress) timingStats.samples.get("<save file>");
                        if (atomicProgress != null) {
                            // The save sample is marked complete before totalCost is read and
                            // published to the view model's progress.
                            atomicProgress.progress = 1.0d;
                        }
                        editorViewModel.getViewModel().progress.setValue((float) timingStats.totalCost());
                        SavedImageStats savedImageStats = (SavedImageStats) editorViewModel.getViewModel().usageTracker.sessionManager.savedImageStats;
                        // The saved-image count is read, incremented by one and written back
                        // through the delegated property.
                        int savedImageCount = savedImageStats.getSavedImageCount2() + 1;
                        ua.n_2 property = SavedImageStats.$$delegatedProperties[0];
                        Integer count = savedImageCount;
                        savedImageStats.savedImageCount.setValue(count, property);
                        savedImageStats.getSavedImageCount2();
                        // Only SaveLocal and Share have follow-up actions; any other target ends
                        // after the save and count update.
                        if (exportTarget == ExportTarget.SaveLocal) {
                            String path = file.toString();
                            n6.b_2.A(path, "file.toString()");
                            // The posted message carries both the URI returned by the save and the
                            // file path as a string.
                            core.AppRegistry.messageBus.post(new ImageSavedMessage(saveBitmapToMediaStore, path));
                        } else if (exportTarget == ExportTarget.Share) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setFlags(268435456);
                            intent.putExtra("android.intent.extra.STREAM", saveBitmapToMediaStore);
                            intent.setType(encodingFormat != null ? encodingFormat.mimeType : "image/png");
                            intent.addFlags(1);
                            intent.putExtra("android.intent.extra.TEXT", "made with #pixelstudio");
                            // The chooser is started from the given context, with the saved URI as
                            // the stream and a fixed caption as text.
                            context.startActivity(Intent.createChooser(intent, "Share with"));
                        }
                    } catch (Exception e) {
                        // Any exception from the save onward, including the share launch, is
                        // posted as an error event, and kind 1 still returns Unit.
                        core.AppRegistry.messageBus.post(new ErrorEvent(AnimationHelpers.messageWith("Error while saving image: ", e)));
                    }
                } else {
                    // A value with no extractable bitmap makes kind 1 return null instead of Unit,
                    // and nothing is saved.
                    unit = null;
                }
                return unit;
        }
    }
}
