/*
 * An expression function that takes a video URI and a frame parameter and returns an image value.
 * It resolves the uri variable, looks up the video's info through the evaluation context's data
 * provider and picks a path by the context type. Type 3 gives just an image of the video's size.
 * Any other type decodes a frame by blocking on LoadVideoCoroutine and wraps the bitmap with a
 * viewport scaled to the full resolution. Inputs that are still loading give an empty image, and
 * any other failure propagates unchanged.
 */
package app.video;

import android.graphics.Bitmap;
import android.net.Uri;

import app.bitmap.Loader;
import app.bitmap.MediaDataProvider;
import app.cache2.Dimension;
import app.colorpicker.CoroutineScopes;
import app.effect.ImageValue;
import app.imagefx.ui.UiUtilsKt;
import app.media.BitmapHolder;
import app.ui2.BitmapInfoHolder;
import app.ui2.ClassNames;
import app.ui2.ComposeHelpersKt;
import app.video2.VideoInfo;
import coroutines.DispatcherDefaults;
import expr.AbstractFunction;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.FilterConfig;
import expr.ImageType;
import expr.StringLiteral;
import expr.StringType;
import expr.Value;
import graphics.ColorFilters;
import intrinsics.Intrinsics;

public final class VideoFrameFunction extends AbstractFunction {

    /**
     * Shared single instance; it keeps no per-call state.
     */
    public static final VideoFrameFunction INSTANCE = new VideoFrameFunction();

    public VideoFrameFunction() {
        // Declares two parameters, uri as a string and the shared frame parameter, with an image
        // result.
        super(UiUtilsKt.listOf(new FilterConfig[]{new FilterConfig("uri", StringType.INSTANCE), EffectParameters.frameParam}), null, ImageType.INSTANCE, 2);
    }

    @Override
    public final Value eval(Environment2 environment, EvalContext evalContext) {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        try {
            Uri uri;
            double frame;
            VideoInfo videoInfo;
            int mode;
            try {
                // A missing variable throws a plain Exception, which the EvalException catch below
                // does not take, so it propagates.
                Value uriValue = environment.findVariable("uri");
                if (uriValue == null) {
                    throw new Exception("Variable uri not found!");
                }
                // Status 2 raises the shared LOADING exception.
                if (uriValue.status == 2) {
                    throw EvalException.LOADING;
                }
                Object payload = uriValue.payload;
                if (!(payload instanceof StringLiteral)) {
                    throw new Exception("Variable uri is not a " + ClassNames.kotlinClassOf(StringLiteral.class) + ": " + uriValue);
                }
                uri = Uri.parse(((StringLiteral) payload).str);
                // A missing frame reads as 0.0.
                frame = environment.getDouble("frame", 0.0);
                Loader dataProvider = evalContext.dataProvider;
                // Without a data provider the video cannot be found, and a plain Exception
                // propagates to the caller.
                if (dataProvider == null) {
                    throw new Exception("Could not find or process video " + uri);
                }
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                videoInfo = dataProvider.getVideoInfo(uri);
                mode = evalContext.type;
            } catch (EvalException e) {
                // An input that is not ready yields an empty image value.
                return new Value(ImageType.INSTANCE);
            }
            Dimension resolution = videoInfo.resolution;
            Value result;
            try {
                if (mode == 3) {
                    // This mode needs only the video's size, no decoded frame.
                    result = new Value(new ImageValue(EvalContext.createViewport(Integer.valueOf(resolution.width), Integer.valueOf(resolution.height))), null, 0, null, 14);
                } else {
                    ComposeHelpersKt.roundDoubleToInt((videoInfo.frameCount - 1L) * frame);
                    kotlinx.coroutines.CoroutineScope scope = CoroutineScopes.scopeOf(DispatcherDefaults.INSTANCE);
                    BitmapInfoHolder bitmapInfoHolder = new BitmapInfoHolder();
                    // Blocks the calling thread until the load coroutine has finished on the
                    // default dispatcher; the bitmap is then read from bitmapInfoHolder.x.
                    ColorFilters.runBlocking(new LoadVideoCoroutine(scope, bitmapInfoHolder, evalContext, uri, frame, null));
                    // Progress is reported as complete only after the load returns.
                    evalContext.reportProgress(1.0);
                    Bitmap bitmap = (Bitmap) bitmapInfoHolder.x;
                    // A null bitmap throws a plain Exception, which propagates rather than giving
                    // an empty image.
                    if (bitmap == null) {
                        throw new Exception("Could not retrieve video frame");
                    }
                    // The viewport pairs the decoded size with the video's full resolution; for
                    // example, a 640 by 360 bitmap of a 1920 by 1080 video is sampled to cover
                    // 1920 by 1080.
                    result = new Value(new ImageValue(new BitmapHolder(bitmap), EvalContext.createSampledViewport(Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight()), Integer.valueOf(resolution.width), Integer.valueOf(resolution.height))), null, 0, null, 14);
                }
            } catch (EvalException e) {
                return new Value(ImageType.INSTANCE);
            }
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
