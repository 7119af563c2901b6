/*
 * Event announcing a created video, carrying its URI and title under the fixed label "Video
 * created".
 */
package app.effects2;

import android.net.Uri;
import bus.LicenseFoundEvent;

public final class VideoCreatedEvent extends LicenseFoundEvent {
    public final String title;
    public final Uri uri;

    public VideoCreatedEvent(Uri uri, String str) {
        super("Video created");
        this.title = str;
        this.uri = uri;
    }
}
