/*
 * Coroutine body run once a video file exists. It logs the file, clears the picker selection and
 * gesture state, and runs the completion callback. It then finds a folder to report and posts a
 * video-created event with the current URI and that folder. The folder is the parent of the
 * current URI's path, or if that is missing the file's parent directory, or if both are missing
 * the text "unknown location". No event is posted when there is no current URI.
 */
package app.selector;

import android.net.Uri;
import app.cache2.AppLogger;
import app.effects2.EditorViewModel;
import app.effects2.VideoCreatedEvent;
import app.export.FileMessage;
import checks.Intrinsics;
import collections.EmptyCollections;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ActionCallback;
import functions.SuspendFunction2;
import java.io.File;
import suspension.SuspendLambda;

public final class VideoLocationCompute extends SuspendLambda implements SuspendFunction2 {
    public final EditorViewModel viewModel;
    public final File file;
    public final ActionCallback onComplete;

    public VideoLocationCompute(EditorViewModel editorViewModel, File file, ActionCallback actionCallback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.file = file;
        this.onComplete = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy through create and runs it at once.
        return ((VideoLocationCompute) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        File file = this.file;
        ActionCallback actionCallback = this.onComplete;
        EditorViewModel editorViewModel = this.viewModel;
        return new VideoLocationCompute(editorViewModel, file, actionCallback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        File file = this.file;
        AppLogger.INSTANCE.debugLazy("VideoCompute", new FileMessage(file, 4));
        EditorViewModel viewModel = this.viewModel;
        // The selection becomes an empty collection rather than null, while the gesture state on
        // the next lines is set to null.
        viewModel.selectedPicker.j(EmptyCollections.INSTANCE);
        kotlinx.coroutines.flow.e1_2 gestureState = viewModel.gestureState;
        gestureState.j(null);
        // The callback runs after the state is cleared and before the event is posted, so it sees
        // an empty selection.
        this.onComplete.invoke();
        Uri uri = (Uri) viewModel.hoverNode.getValue();
        File parentFile;
        if (uri != null) {
            try {
                // A URI with no path gives new File(null), which throws a NullPointerException.
                // The catch turns this into the fallback path.
                parentFile = new File(uri.getPath()).getParentFile();
            } catch (Exception unused) {
                parentFile = null;
            }
        } else {
            parentFile = null;
        }
        String path;
        // Fallback order: the parent of the URI path first, then the file's parent, e.g. a null
        // URI with file /a/b/v.mp4 gives /a/b.
        if (parentFile == null || (path = parentFile.getPath()) == null) {
            String parent = file != null ? file.getParent() : null;
            if (parent == null) {
                path = "unknown location";
            } else {
                path = parent;
            }
        }
        // The location is worked out even with no URI, but without one no event is posted.
        if (uri != null) {
            core.AppRegistry.messageBus.post(new VideoCreatedEvent(uri, path));
        }
        return Unit.INSTANCE;
    }
}
