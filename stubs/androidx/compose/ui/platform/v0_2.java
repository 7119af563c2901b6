package androidx.compose.ui.platform;

import android.content.Context;

/** Stand-in (stubs/) for Compose UI's AndroidUriHandler (final) under its obfuscated name: openUri hands on to the real one. */
public class v0_2 implements h2_2 {
    private final AndroidUriHandler handler;

    public v0_2(Context context) {
        this.handler = new AndroidUriHandler(context);
    }

    @Override
    public void openUri(String uri) {
        handler.openUri(uri);
    }
}
