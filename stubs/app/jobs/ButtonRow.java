package app.jobs;

import kotlin.jvm.functions.Function2;

/** Stand-in (stubs/) for Compose material's ListItem under a made-up name: showRow hands on to the real androidx.compose.material ListItem. */
public final class ButtonRow {
    private ButtonRow() {
    }

    public static void showRow(androidx.compose.ui.Modifier modifier, Function2 icon, Function2 secondaryText, boolean singleLineSecondaryText,
            Function2 overlineText, Function2 trailing, Function2 text, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material.ListItemKt.ListItem(modifier, icon, secondaryText, singleLineSecondaryText, overlineText, trailing, text,
                composer, changed, defaults);
    }
}
