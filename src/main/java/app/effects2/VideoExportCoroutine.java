/*
 * Exports a video from keyframe expressions. Each adjacent keyframe pair is unified into one node,
 * and the output is sized from the first keyframe's evaluated image. Frames are encoded into a
 * temporary file in the app's files directory, and that file is then copied to the requested
 * output and its Uri published. Messages go to the view model's touch client and the logger, and
 * any failed pair stops the export before encoding. Cleanup of the selected node and zoom runs
 * only when encoding is attempted.
 */
package app.effects2;

import android.content.Context;
import android.net.Uri;

import app.actions.MessageLambda;
import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;
import app.colorpicker.CoroutineScopes;
import app.core.Flow;
import app.effect4.StatusMessageLambda;
import app.effect4.DebugTag;
import bus.ErrorEvent;
import app.export.FileMessage;
import app.export.FindFrameMessage;
import app.export.LogEvent;
import app.functions.ResolutionContentFn;
import app.functions.SuspendFunction2;
import app.imagefx.ui.UiUtilsKt;
import app.effect.ImageValue;
import app.keyframes.FrameInterpolator;
import diagnostics.DebugLog;
import linalg.Vector2;
import app.media.AssetFiles;
import app.ui2.BitmapInfoHolder;
import app.ui2.ComposeHelpersKt;
import app.util.CollectionUtils2;
import app.video2.VideoEncoder;
import expr.DescribedNode;
import expr.Environment2;
import expr.ExprNode;
import expr.Value;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import plot.geometry.EvalResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class VideoExportCoroutine extends SuspendLambda implements SuspendFunction2 {
    /**
     * Holds the coroutine scope passed to create; invokeSuspend reads it back as the scope.
     */
    public Object result;
    public final CreateVideoRequest config;
    public final Context context;
    public final Environment2 environment;
    public final EditorViewModel2 session;

    public VideoExportCoroutine(CreateVideoRequest createVideoRequest, EditorViewModel2 editorViewModel2, Environment2 environment2, Context context, Continuation continuation) {
        super(2, continuation);
        this.config = createVideoRequest;
        this.session = editorViewModel2;
        this.environment = environment2;
        this.context = context;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        VideoExportCoroutine videoExportCoroutine = (VideoExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        videoExportCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        AppLogger.INSTANCE.debugLazy("Video", LogEvent.EXPORT_LAUNCHED);
        CreateVideoRequest request = this.config;
        // Later steps, including the loop-back append, work on the list returned by copyList.
        ArrayList keyframes = CollectionUtils2.copyList(request.keyframes);
        int size = keyframes.size();
        EditorViewModel2 session = this.session;
        // With fewer than two keyframes there is no pair to interpolate, so the export ends with a
        // message.
        if (size >= 2) {
            if (request.loopBack) {
                // Loop back appends CollectionUtils2.lastElement of the list as one more keyframe.
                keyframes.add(CollectionUtils2.lastElement(keyframes));
            }
            NodeEvaluator nodeEvaluator = new NodeEvaluator();
            // Each item is read below as a list whose elements 0 and 1 are the two keyframes to
            // unify.
            ArrayList pairs = CollectionUtils2.windowedPairs(keyframes);
            ArrayList frames = new ArrayList<>();
            int index = 0;
            boolean failed = false;
            for (Object item : pairs) {
                int next = index + 1;
                // index turns negative only after int overflow, which throwIndexOverflow reports.
                if (index < 0) {
                    UiUtilsKt.throwIndexOverflow();
                    throw null;
                }
                List pair = (List) item;
                ExprNode first = (ExprNode) pair.get(0);
                ExprNode second = (ExprNode) pair.get(1);
                Intrinsics.checkNotNullParameter(first, "a");
                Intrinsics.checkNotNullParameter(second, "b");
                Environment2 environment = this.environment;
                Intrinsics.checkNotNullParameter(environment, "env");
                BitmapInfoHolder messages = new BitmapInfoHolder();
                // Collects messages from unifyNodes, which are printed only when logging is
                // enabled.
                messages.x = new ArrayList<>();
                // The third element of the result is the unified node, or null when these two
                // keyframes cannot be interpolated.
                ExprNode unified = (ExprNode) ChartUtils.unifyNodes(environment, nodeEvaluator, messages, first, second).getThird();
                AppLogger appLogger = AppLogger.INSTANCE;
                if (AppLogger.enabled) {
                    appLogger.debugLazy("NodeCompare", MessageLambda.interpolateStartLog);
                    appLogger.debugLazy("NodeCompare", new DescribedNode(first, 0));
                    appLogger.debugLazy("NodeCompare", new DescribedNode(second, 1));
                    appLogger.debugLazy("NodeCompare", new DescribedNode(unified, 2));
                    for (String line : (Iterable<String>) messages.x) {
                        AppLogger.INSTANCE.debugLazy("NodeCompare", new StatusMessageLambda(line, 3));
                    }
                    AppLogger.INSTANCE.debugLazy("NodeCompare", MessageLambda.interpolateEndLog);
                }
                // Keyframe numbers are 1-based, so the pair at index 0 reports keyFrames 1 and 2.
                // The loop goes on afterwards, so every failing pair is reported and logged.
                if (unified == null) {
                    EditorViewModel viewModel = session.getViewModel();
                    StringBuilder builder = androidx.activity.g_2.o("Could not interpolate between keyFrames ", next, " and ");
                    String message = builder.append(index + 2).toString();
                    viewModel.touchClient.j(message);
                    AppLogger.INSTANCE.debugLazy("Video", new TreeMismatchLogger(first, second, 4));
                    failed = true;
                }
                // Only unified nodes are kept, so frames can be shorter than pairs; a failure
                // stops encoding anyway.
                if (unified != null) {
                    frames.add(unified);
                }
                index = next;
            }
            // Evaluates the first keyframe at the requested resolution through the function held
            // in filterRadius, only to learn the frame size.
            Object payload = ((Value) ((functions.ResolutionContentFn) session.getViewModel().filterRadius.getValue()).invoke(keyframes.get(0), Integer.valueOf(request.resolution), Boolean.FALSE)).payload;
            ImageValue imageValue = payload instanceof ImageValue ? (ImageValue) payload : null;
            EvalResult frame;
            Vector2 frameSize;
            // Without an ImageValue payload or a frame, frameSize stays null, and width and height
            // fall back to 1000.
            if (imageValue != null && (frame = imageValue.frame) != null) {
                frameSize = frame.size;
            } else {
                frameSize = null;
            }
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.debugLazy("Video", new FindFrameMessage(frameSize, 4));
            int frameCount = frames.size();
            // Encoding also needs the navigator to return a non-null environment; otherwise the
            // export ends after logging, with no message.
            if (!failed && (Environment2) session.getViewModel().getNavigator().invoke() != null) {
                Context context = this.context;
                String absolutePath = context.getFilesDir().getAbsolutePath();
                // The same fixed file name under getFilesDir is used for every export, so a stale
                // copy is removed first.
                File file = new File(androidx.activity.g_2.n(absolutePath).append(File.separatorChar).append("cymevia.mp4").toString());
                if (file.exists()) {
                    file.delete();
                }
                FrameInterpolator frameInterpolator = new FrameInterpolator(coroutineScope, request, frameCount, frames, session);
                float duration = request.duration;
                int width = ComposeHelpersKt.roundFloatToInt(frameSize != null ? frameSize.x : 1000.0f);
                int height = ComposeHelpersKt.roundFloatToInt(frameSize != null ? frameSize.y : 1000.0f);
                try {
                    DebugLog.getInstance().log("Video start generating at resolution " + width + " x " + height + " - " + duration + " seconds}");
                    // The last argument is width * height * 20, for example 20,000,000 at 1000 by
                    // 1000.
                    new VideoEncoder().encodeFrames(file, frameInterpolator, duration, width, height, width * height * 20);
                    DebugLog.getInstance().log("Video created");
                    appLogger.debugLazy("Video", new FileMessage(file, 1));
                    // A cancelled scope skips the copy and the result flags, but the temporary
                    // file is still deleted.
                    if (CoroutineScopes.isActive(coroutineScope)) {
                        AssetFiles.INSTANCE.getClass();
                        // The returned pair holds the output stream in x, which may be null, and
                        // the target Uri in y.
                        Flow openVideoOutput = AssetFiles.openVideoOutput(context, request.file);
                        OutputStream outputStream = (OutputStream) openVideoOutput.x;
                        Uri uri = (Uri) openVideoOutput.y;
                        // With no stream nothing is copied, yet the Uri is still published below.
                        if (outputStream != null) {
                            appLogger.debugLazy("Video", new DebugTag(19, outputStream));
                            InputStream stream = new FileInputStream(file);
                            try {
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    // read returns -1 at end of file; zero bytes read also ends
                                    // the copy.
                                    int read = stream.read(bArr);
                                    if (read <= 0) {
                                        break;
                                    }
                                    outputStream.write(bArr, 0, read);
                                }
                            } catch (Throwable e) {
                                // Both streams are closed and the error is rethrown. Exceptions
                                // then reach the outer catch.
                                ChartUtils.closeFinally(stream, e);
                                ChartUtils.closeFinally(outputStream, e);
                                throw e;
                            }
                            ChartUtils.closeFinally(stream, null);
                            outputStream.close();
                            appLogger.debugLazy("Video", LogEvent.COPY_DONE);
                        }
                        session.getViewModel().hoverNode.setValue(uri);
                        // Only a video that was encoded and copied is done: a cancelled one is not.
                        session.getViewModel().isBusy.setValue(Boolean.TRUE);
                    }
                    // Reached only when encoding and copying finished without throwing; after an
                    // exception the file stays until the next export deletes it.
                    file.delete();
                } catch (Exception e2) {
                    // An Exception from encoding, file access or copying is shown to the user and
                    // posted as an ErrorEvent, and it does not propagate.
                    session.getViewModel().touchClient.j("Encoding error: " + e2);
                    core.AppRegistry.messageBus.post(new ErrorEvent("Error while encoding video: " + e2));
                } finally {
                    // Runs after success, cancellation or error, clearing the selected node and
                    // resetting zoom to 1.
                    session.getViewModel().selectedNode.setValue(null);
                    session.getViewModel().setZoom(1.0f);
                }
            }
        } else {
            // Nothing is encoded on this path, and the cleanup in finally does not run.
            session.getViewModel().touchClient.j("At least 2 key frames are required");
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes on the four constructor arguments and stores the scope argument in result for
        // invokeSuspend.
        VideoExportCoroutine videoExportCoroutine = new VideoExportCoroutine(this.config, this.session, this.environment, this.context, continuation);
        videoExportCoroutine.result = obj;
        return videoExportCoroutine;
    }
}
