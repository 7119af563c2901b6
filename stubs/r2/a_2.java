package r2;

/** Stands in for androidx.core.graphics.ColorUtils under its shrunk name: c is setAlphaComponent. */
public final class a_2 {
    private a_2() {
    }

    public static int c(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
