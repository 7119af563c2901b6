package messages;

import android.net.Uri;

/**
 * A debug message, built only when p() is called, naming a file: kind 0 a saved video that is being opened,
 * kind 2 a picked video, otherwise a picked code file.
 */
public final class UriLogMessage extends na.j_2 implements ma.a_2 {
    public final Uri uri;
    public final int kind;

    public UriLogMessage(Uri uri, int kind) {
        super(0);
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return (kind == 0 ? "opening video: " : kind == 2 ? "video picked: " : "code file picked: ") + uri;
    }
}
