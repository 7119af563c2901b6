/*
 * Draws one of four toolbar icons as composable content, chosen by the kind field: 0 shows the
 * ic_redo drawable, 1 an outlined save vector, 2 the ic_undo drawable, and any other value an
 * outlined movie vector. The two vectors are built from path commands the first time they are
 * needed and kept in static fields (na.i_2.a and j9.b0_2.i), so later compositions reuse the built
 * object. Every icon takes its tint from ChartUtils.selectTint, driven by the visible flag, and
 * gets a content description naming the action.
 */
package app.selector;

import app.colorpicker.ChartUtils;
import com.bravotec.cymevia.R;

public final class ActionIconContent extends na.j_2 implements ma.n_2 {

    /**
     * Picks the icon in renderIcon: 0 redo, 1 save, 2 undo, anything else create-video.
     */
    public final int kind;
    /**
     * Only read as the first argument to ChartUtils.selectTint, so it changes the tint, not
     * whether an icon is emitted.
     */
    public final boolean visible;

    public ActionIconContent(int i, int i2, boolean z) {
        super(2);
        this.kind = i2;
        this.visible = z;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                renderIcon(composer, intValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                renderIcon(composer, intValue);
                return kotlin.Unit.INSTANCE;
            case 2:
                renderIcon(composer, intValue);
                return kotlin.Unit.INSTANCE;
            default:
                renderIcon(composer, intValue);
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void renderIcon(e0.i_2 composer, int i) {
        y0.e_2 imageVector;
        // When the flag bits masked with 11 equal 2 and the composer's y() returns true, S() is
        // called on it and no icon is emitted for this call.
        if ((i & 11) == 2) {
            e0.x_2 composer2 = (e0.x_2) composer;
            if (composer2.y()) {
                composer2.S();
                return;
            }
        }
        switch (this.kind) {
            case 0:
                y.s1_2.a(j9.b0_2.H(R.drawable.ic_redo, composer), "Redo", null, ChartUtils.selectTint(this.visible, composer), composer, 56, 4);
                return;
            case 1:
                // The shared field is read first, and the build below runs only while it is null.
                y0.e_2 imageVector2 = na.i_2.a;
                if (imageVector2 == null) {
                    // Named Outlined.Save with 24-unit sizes; the path added below is filled with
                    // a brush made from u0.r_2.b.
                    y0.d_2 imageVectorBuilder = new y0.d_2("Outlined.Save", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int i2 = y0.i1_2.a;
                    u0.h0_2 solidColorBrush = new u0.h0_2(u0.r_2.b);
                    e0.j1_2 pathBuilder = new e0.j1_2();
                    // The calls up to the last b() trace the outline as four subpaths, each ending
                    // in a b() call, in the 24-unit space given to the builder.
                    pathBuilder.i(17.0f, 3.0f);
                    pathBuilder.g(5.0f, 3.0f);
                    pathBuilder.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.n(14.0f);
                    pathBuilder.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                    pathBuilder.f(14.0f);
                    pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder.g(21.0f, 7.0f);
                    pathBuilder.h(-4.0f, -4.0f);
                    pathBuilder.b();
                    pathBuilder.i(19.0f, 19.0f);
                    pathBuilder.g(5.0f, 19.0f);
                    pathBuilder.g(5.0f, 5.0f);
                    pathBuilder.f(11.17f);
                    pathBuilder.g(19.0f, 7.83f);
                    pathBuilder.g(19.0f, 19.0f);
                    pathBuilder.b();
                    pathBuilder.i(12.0f, 12.0f);
                    pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                    pathBuilder.k(1.34f, 3.0f, 3.0f, 3.0f);
                    pathBuilder.k(3.0f, -1.34f, 3.0f, -3.0f);
                    pathBuilder.k(-1.34f, -3.0f, -3.0f, -3.0f);
                    pathBuilder.b();
                    pathBuilder.i(6.0f, 6.0f);
                    pathBuilder.f(9.0f);
                    pathBuilder.n(4.0f);
                    pathBuilder.g(6.0f, 10.0f);
                    pathBuilder.b();
                    y0.d_2.c(imageVectorBuilder, pathBuilder.a, solidColorBrush);
                    y0.e_2 built = imageVectorBuilder.d();
                    // Stored before use, so any later ActionIconContent with kind 1 takes the else
                    // branch and reuses this vector.
                    na.i_2.a = built;
                    imageVector = built;
                } else {
                    imageVector = imageVector2;
                }
                // Content description is Save; vector icons go through y.s1_2.b, the two drawables
                // through y.s1_2.a.
                y.s1_2.b(imageVector, "Save", null, ChartUtils.selectTint(this.visible, composer), composer, 48, 4);
                return;
            case 2:
                y.s1_2.a(j9.b0_2.H(R.drawable.ic_undo, composer), "Undo", null, ChartUtils.selectTint(this.visible, composer), composer, 56, 4);
                return;
            default:
                // Same read-then-build pattern as the save icon, cached in j9.b0_2.i and named
                // Outlined.Movie.
                y0.e_2 imageVector3 = j9.b0_2.i;
                if (imageVector3 == null) {
                    y0.d_2 imageVectorBuilder2 = new y0.d_2("Outlined.Movie", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int i3 = y0.i1_2.a;
                    u0.h0_2 solidColorBrush2 = new u0.h0_2(u0.r_2.b);
                    e0.j1_2 pathBuilder2 = new e0.j1_2();
                    pathBuilder2.i(4.0f, 6.47f);
                    pathBuilder2.g(5.76f, 10.0f);
                    pathBuilder2.e(20.0f);
                    pathBuilder2.n(8.0f);
                    pathBuilder2.e(4.0f);
                    pathBuilder2.m(6.47f);
                    pathBuilder2.i(22.0f, 4.0f);
                    pathBuilder2.f(-4.0f);
                    pathBuilder2.h(2.0f, 4.0f);
                    pathBuilder2.f(-3.0f);
                    pathBuilder2.h(-2.0f, -4.0f);
                    pathBuilder2.f(-2.0f);
                    pathBuilder2.h(2.0f, 4.0f);
                    pathBuilder2.f(-3.0f);
                    pathBuilder2.h(-2.0f, -4.0f);
                    pathBuilder2.e(8.0f);
                    pathBuilder2.h(2.0f, 4.0f);
                    pathBuilder2.e(7.0f);
                    pathBuilder2.g(5.0f, 4.0f);
                    pathBuilder2.e(4.0f);
                    pathBuilder2.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                    pathBuilder2.g(2.0f, 18.0f);
                    pathBuilder2.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    pathBuilder2.f(16.0f);
                    pathBuilder2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    pathBuilder2.m(4.0f);
                    pathBuilder2.b();
                    y0.d_2.c(imageVectorBuilder2, pathBuilder2.a, solidColorBrush2);
                    imageVector3 = imageVectorBuilder2.d();
                    j9.b0_2.i = imageVector3;
                }
                // Content description Create Video, tinted the same way as the other three icons.
                y.s1_2.b(imageVector3, "Create Video", null, ChartUtils.selectTint(this.visible, composer), composer, 48, 4);
                return;
        }
    }
}
