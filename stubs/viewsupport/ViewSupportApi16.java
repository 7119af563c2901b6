package viewsupport;

/** Stands in for ViewCompat's API 16 helpers under a made-up name; hands on to the platform View. */
public final class ViewSupportApi16 {
    private ViewSupportApi16() {
    }

    public static void setImportantForAccessibility(android.view.View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
