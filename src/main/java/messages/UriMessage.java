package messages;

import android.net.Uri;

/** A debug message, built only when p() is called, naming a URI handed to the retained model and its text. */
public final class UriMessage extends na.j_2 implements ma.a_2 {
    public final Uri uri;
    public final int kind;
    public final String text;

    public UriMessage(Uri uri, int kind, String text) {
        super(0);
        this.uri = uri;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object p() {
        return "retained uri: " + uri + " " + text;
    }
}
