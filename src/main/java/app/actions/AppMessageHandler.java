/*
 * Acts as a one-argument callback bound to the main activity, with kind choosing the behavior.
 * Kind 0 reads its argument as a float volume and applies it to the activity in a coroutine on the
 * activity's lifecycle scope. Any other kind takes a bus message. Purchase-tagged messages become
 * notices started on the editor view model. Errors, saved images, LabCodes, videos and bookmarks
 * add alerts to the view model's redoStack list. Each message is logged under the MessageBus tag
 * before and after it is handled.
 */
package app.actions;

import app.cache2.AppLogger;
import app.effects2.BookmarksPage;
import app.effects2.EditorViewModel;
import app.effects2.ImageSavedMessage;
import app.effects2.Notice;
import app.effects2.SavedLabCodeEvent;
import app.effects2.ValidationException;
import app.effects2.VideoCreatedEvent;

import app.ui.ListLambda;
import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import com.bravotec.cymevia.MainActivity;
import kotlin.Unit;
import launching.ColorFilters;
import functions.Evaluator;
import jobs.DispatcherDefaults;
import bus.Alert;
import bus.AppMessage;
import bus.ErrorEvent;
import bus.LicenseFoundEvent;


public final class AppMessageHandler extends AbstractLogMessage implements Evaluator {
    /**
     * Chooses the branch in invoke: 0 for the volume path, any other value for message handling.
     */
    public final int kind;
    public final MainActivity activity;

    public AppMessageHandler(MainActivity mainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The argument must be a Number; any other type fails the cast with
                // ClassCastException.
                float volume = ((Number) obj).floatValue();
                // The activity's lifecycle scope, created and registered on first use.
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity);
                // launch only schedules applyVolume, so invoke returns Unit before the volume has
                // been applied.
                ColorFilters.launch(scope, DispatcherDefaults.DEFAULT, 0, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object>) (unused, continuation) -> ApplyVolumeCoroutineKt.applyVolume(mainActivity, volume, continuation), 2);
                return unit;
            default:
                AppMessage message = (AppMessage) obj;
                // A null message throws here, before any logging or list change.
                Intrinsics.checkNotNullParameter(message, "msg");
                // The list is read once up front, so the alerts added below and the final log
                // refer to the same list.
                java.util.List redoStack = mainActivity.getViewModel().getViewModel().redoStack;
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("MessageBus", new MessageLogger(message, 0));
                String text = message.text;
                // The IAP tag is tested before any type check, so an IAP-tagged ErrorEvent becomes
                // a notice rather than an alert. An IAP message that is neither an ErrorEvent nor
                // a LicenseFoundEvent whose text is exactly "purchase: success" produces nothing
                // beyond the logs.
                if (message.tags.contains("IAP")) {
                    if (message instanceof ErrorEvent) {
                        EditorViewModel viewModel = mainActivity.getViewModel().getViewModel();
                        viewModel.startAction(new Notice(androidx.activity.g_2.h("The purchase could not be completed unfortunately.\nError: ", text), "Error", null, null, 60));
                    } else if ((message instanceof LicenseFoundEvent) && Intrinsics.areEqual(text, "purchase: success")) {
                        mainActivity.getViewModel().getViewModel().startAction(new Notice("Thank you for your purchase. Your license has been updated.", "Purchase complete", null, null, 60));
                    }
                } else if (message instanceof ValidationException) {
                    // Only the first matching type branch runs, so each message without the IAP
                    // tag adds at most one alert.
                    redoStack.add(new Alert(androidx.activity.g_2.h("Critical error: ", text), null, null, true, 6));
                } else if (message instanceof ErrorEvent) {
                    redoStack.add(new Alert(androidx.activity.g_2.h("Error: ", text), null, null, false, 14));
                } else if (message instanceof ImageSavedMessage) {
                    // The image, LabCode and video branches pass index 0, 1 or 2 to MediaOpener,
                    // together with the message and the activity, for the "Open gallery" action.
                    redoStack.add(new Alert("Image saved to " + ((ImageSavedMessage) message).path, "Open gallery", new MediaOpener(message, mainActivity, 0), false, 8));
                } else if (message instanceof SavedLabCodeEvent) {
                    redoStack.add(new Alert("LabCode saved to " + ((SavedLabCodeEvent) message).code, "Open gallery", new MediaOpener(message, mainActivity, 1), false, 8));
                } else if (message instanceof VideoCreatedEvent) {
                    appLogger.debugLazy("MessageBus", androidx.compose.ui.platform.f1_2.Q);
                    redoStack.add(new Alert("Video saved to " + ((VideoCreatedEvent) message).title, "Open gallery", new MediaOpener(message, mainActivity, 2), false, 8));
                } else if (message instanceof BookmarksPage) {
                    redoStack.add(new Alert("Bookmark saved", null, null, false, 14));
                } else {
                    // Unmatched message types are only logged; no alert is added.
                    appLogger.debugLazy("MessageBus", new MessageLogger(message, 2));
                }
                // Runs for every non-volume message, including IAP and unmatched ones, after any
                // alert has been appended.
                appLogger.debugLazy("MessageBus", new ListLambda(29, redoStack));
                return unit;
        }
    }
}
