/*
 * Opens the media URI carried by a bus message in an external viewer for the given activity. p,
 * the no-argument entry point, runs openMedia for every kind and returns Unit. openMedia casts the
 * message by kind and uses an image MIME type for kinds 0 and 1 and video/mp4 otherwise. Any
 * exception raised while opening is turned into an ErrorEvent on the message bus.
 */
package app.actions;

import android.net.Uri;

import com.bravotec.cymevia.MainActivity;

import bus.AppMessage;
import bus.ErrorEvent;

import app.effects2.ImageSavedMessage;
import app.effects2.SavedLabCodeEvent;
import app.effects2.VideoCreatedEvent;

import app.ui2.ComposeHelpersKt;

import app.cache2.AppLogger;

public final class MediaOpener extends na.j_2 implements ma.a_2 {
    /**
     * Picks both the message cast and the MIME type, and is fixed at construction.
     */
    public final int kind;
    public final AppMessage message;
    public final MainActivity activity;

    public MediaOpener(AppMessage busMessage, MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.message = busMessage;
        this.activity = mainActivity;
    }

    /**
     * The cast happens before each try, so a kind paired with the wrong message type fails with
     * ClassCastException. Kind 0 needs ImageSavedMessage, 1 SavedLabCodeEvent, and any other
     * VideoCreatedEvent, as AppMessageHandler pairs them.
     */
    public final void openMedia() {
        AppMessage busMessage = this.message;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                Uri uri = ((ImageSavedMessage) busMessage).uri;
                try {
                    n6.b_2.B(mainActivity, "<this>");
                    n6.b_2.B(uri, "uri");
                    ComposeHelpersKt.openWithViewer(mainActivity, uri, "image/*");
                } catch (Exception e) {
                    // Failure to open a viewer is posted on the bus as an ErrorEvent built from
                    // the exception text, not rethrown.
                    core.AppRegistry.messageBus.post(new ErrorEvent(e.toString()));
                }
                break;
            case 1:
                Uri uri2 = ((SavedLabCodeEvent) busMessage).uri;
                try {
                    n6.b_2.B(mainActivity, "<this>");
                    n6.b_2.B(uri2, "uri");
                    ComposeHelpersKt.openWithViewer(mainActivity, uri2, "image/*");
                } catch (Exception e2) {
                    core.AppRegistry.messageBus.post(new ErrorEvent(e2.toString()));
                }
                break;
            default:
                Uri uri3 = ((VideoCreatedEvent) busMessage).uri;
                // Only the video path logs, and it does so before the try, so the URI is logged
                // even when opening fails.
                AppLogger.INSTANCE.debugLazy("MessageBus", new messages.UriLogMessage(uri3, 0));
                try {
                    n6.b_2.B(mainActivity, "<this>");
                    n6.b_2.B(uri3, "uri");
                    ComposeHelpersKt.openWithViewer(mainActivity, uri3, "video/mp4");
                } catch (Exception e3) {
                    core.AppRegistry.messageBus.post(new ErrorEvent(e3.toString()));
                }
                break;
        }
    }

    /**
     * All three branches are the same, so kind never changes the outcome: openMedia runs and Unit
     * is returned. An exception outside its try blocks, such as a failed cast, propagates from
     * here.
     */
    @Override
    public final Object p() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                openMedia();
                return result;
            case 1:
                openMedia();
                return result;
            default:
                openMedia();
                return result;
        }
    }
}
