package app.jobs;

/** Icons that the editor's panels build on first use and then keep (as BillingDialogs keeps rotateLeftIcon). */
public final class IconCache {
    /** Set by the tools row the first time it builds the crop icon. */
    public static vectors.VectorImage cropIcon;

    private IconCache() {
    }
}
