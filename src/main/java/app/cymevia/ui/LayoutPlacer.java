/*
 * Places up to five measured children in a layout scope, and G takes one of two paths depending on
 * whether anchor is present. On both paths the header sits at x 0 and the trailing child is
 * end-aligned to padding, each centered on midline. With an anchor, the anchor's y moves from a
 * resting position toward a target by the fraction spec.b, and leading and center sit at the
 * combined spacing. Without one, spec.a chooses whether leading and center are centered on midline
 * or placed at a density-scaled offset taken from spec.c.b.
 */
package app.cymevia.ui;

import app.cymevia.ui.b7_2;
import app.cymevia.ui.d7_2;
import app.cymevia.ui.w6_2;

// Places the measured children; the anchor's vertical offset is interpolated by spec.b.
public final class LayoutPlacer extends na.j_2 implements ma.k_2 {

    public final h1.v0_2 anchor;
    public final int width;
    public final int height;
    public final int padding;
    public final int midline;
    public final h1.v0_2 leadingPlaceable;
    public final h1.v0_2 centerPlaceable;
    public final h1.v0_2 headerPlaceable;
    public final h1.v0_2 trailingPlaceable;
    public final d7_2 spec;
    public final int topSpacing;
    public final int bottomSpacing;
    public final h1.i0_2 densityScope;

    /**
     * The first placeable becomes anchor, and the next four ints are width, height, padding and
     * midline, in that order.
     */
    public LayoutPlacer(h1.v0_2 placeable, int i, int i2, int i3, int i4, h1.v0_2 placeable2, h1.v0_2 placeable3, h1.v0_2 placeable4, h1.v0_2 placeable5, d7_2 placementSpec, int i5, int i6, h1.i0_2 measureScope) {
        super(1);
        this.anchor = placeable;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.midline = i4;
        this.leadingPlaceable = placeable2;
        this.centerPlaceable = placeable3;
        this.headerPlaceable = placeable4;
        this.trailingPlaceable = placeable5;
        this.spec = placementSpec;
        this.topSpacing = i5;
        this.bottomSpacing = i6;
        this.densityScope = measureScope;
    }

    @Override
    public final Object G(Object obj) {
        h1.u0_2 $this$layout = (h1.u0_2) obj;
        n6.b_2.B($this$layout, "$this$layout");
        if (this.anchor != null) {
            // Target y for the anchor, clamped at 0. For example, width 56 and height 40 give 16,
            // while width 30 and height 40 give 0.
            int x = this.width - this.height;
            if (x < 0) {
                x = 0;
            }
            boolean centered = this.spec.a;
            // The sum of the two spacings is the y used for leading and center on this path.
            int i = this.topSpacing + this.bottomSpacing;
            float density = this.densityScope.getDensity();
            float baseOffset = b7_2.a;
            if (this.headerPlaceable != null) {
                h1.v0_2 placeable = this.headerPlaceable;
                // The factor (1 + 0.0f) is 1, so y is half of midline minus the header height. For
                // example, midline 48 and header height 24 give 12.
                h1.u0_2.e($this$layout, placeable, 0, na.e_2.l1((1 + 0.0f) * ((this.midline - this.headerPlaceable.y) / 2.0f)));
            }
            if (this.trailingPlaceable != null) {
                h1.v0_2 placeable = this.trailingPlaceable;
                // The x is padding minus the child's width, so the trailing child's right edge
                // lands on padding.
                h1.u0_2.e($this$layout, placeable, this.padding - this.trailingPlaceable.x_3, na.e_2.l1((1 + 0.0f) * ((this.midline - this.trailingPlaceable.y) / 2.0f)));
            }
            // When spec.a is set, the anchor is centered on midline. Otherwise its y is w6_2.b
            // scaled by the density of densityScope.
            int centeredY = centered ? na.e_2.l1((1 + 0.0f) * ((this.midline - this.anchor.y) / 2.0f)) : na.e_2.l1(w6_2.b * density);
            // Interpolates from centeredY toward x. spec.b = 0 keeps centeredY, and 1 gives x. For
            // example, centeredY 12, x 16 and spec.b 0.5 give 12 - (-4 × 0.5) = 14.
            int desiredY = centeredY - na.e_2.l1((centeredY - x) * this.spec.b);
            // The anchor, leading and center share the horizontal start w6_2.e(headerPlaceable),
            // which is computed even when the header is null.
            h1.u0_2.e($this$layout, this.anchor, w6_2.e(this.headerPlaceable), desiredY);
            h1.u0_2.e($this$layout, this.leadingPlaceable, w6_2.e(this.headerPlaceable), i);
            if (this.centerPlaceable != null) {
                h1.v0_2 placeable = this.centerPlaceable;
                h1.u0_2.e($this$layout, placeable, w6_2.e(this.headerPlaceable), i);
            }
        } else {
            boolean centered2 = this.spec.a;
            float density2 = this.densityScope.getDensity();
            float baseOffset2 = b7_2.a;
            // Computed once and shared by leading and center whenever spec.a is false.
            int fallbackStart = na.e_2.l1(this.spec.c.b * density2);
            if (this.headerPlaceable != null) {
                h1.v0_2 placeable2 = this.headerPlaceable;
                h1.u0_2.e($this$layout, placeable2, 0, na.e_2.l1((1 + 0.0f) * ((this.midline - this.headerPlaceable.y) / 2.0f)));
            }
            if (this.trailingPlaceable != null) {
                h1.v0_2 placeable2 = this.trailingPlaceable;
                h1.u0_2.e($this$layout, placeable2, this.padding - this.trailingPlaceable.x_3, na.e_2.l1((1 + 0.0f) * ((this.midline - this.trailingPlaceable.y) / 2.0f)));
            }
            int startY = centered2 ? na.e_2.l1((1 + 0.0f) * ((this.midline - this.leadingPlaceable.y) / 2.0f)) : fallbackStart;
            h1.u0_2.e($this$layout, this.leadingPlaceable, w6_2.e(this.headerPlaceable), startY);
            if (this.centerPlaceable != null) {
                // Center gets its own centered y from its own height, so leading and center can
                // differ when spec.a is set.
                int startY2 = centered2 ? na.e_2.l1((1 + 0.0f) * ((this.midline - this.centerPlaceable.y) / 2.0f)) : fallbackStart;
                h1.u0_2.e($this$layout, this.centerPlaceable, w6_2.e(this.headerPlaceable), startY2);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
