/*
 * An event carrying the Uri and path of a saved image, raised with the fixed text "Image saved".
 */
package app.effects2;

import android.net.Uri;
import bus.LicenseFoundEvent;

public final class ImageSavedMessage extends LicenseFoundEvent {
    public final String path;
    public final Uri uri;

    public ImageSavedMessage(Uri uri, String path) {
        super("Image saved");
        this.path = path;
        this.uri = uri;
    }
}
