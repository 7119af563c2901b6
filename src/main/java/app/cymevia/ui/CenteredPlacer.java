/*
 * Positions one placeable so that its center lines up with the center of a width by height area. G
 * is the single-argument entry point: it casts its argument to the layout scope, hands it to
 * placeCentered and returns Unit. Both id branches run identical code.
 */
package app.cymevia.ui;

// Places a single placeable centered in a width x height area.
public final class CenteredPlacer extends na.j_2 implements ma.k_2 {

    public final int id;
    public final int width;
    public final h1.v0_2 placeable;
    public final int height;

    /**
     * The argument order is width, placeable, height, id, so the last parameter becomes id and the
     * first becomes width.
     */
    public CenteredPlacer(int i, h1.v0_2 placeable, int i2, int i3) {
        super(1);
        this.id = i3;
        this.width = i;
        this.placeable = placeable;
        this.height = i2;
    }

    @Override
    public final Object G(Object obj) {
        kotlin.Unit defaultResult = kotlin.Unit.INSTANCE;
        switch (this.id) {
            case 0:
                placeCentered((h1.u0_2) obj);
                return defaultResult;

            default:
                placeCentered((h1.u0_2) obj);
                return defaultResult;
        }
    }

    public final void placeCentered(h1.u0_2 $this$layout) {
        switch (this.id) {
            case 0:
                n6.b_2.B($this$layout, "$this$layout");
                // Each offset is half the leftover space, converted to int by na.e_2.l1. For
                // example, width 100 and placeable width 40 give x = 30. A placeable larger than
                // the area gets a negative offset and spills equally past both edges.
                h1.u0_2.b(this.placeable, na.e_2.l1((this.width - this.placeable.x_3) / 2.0f), na.e_2.l1((this.height - this.placeable.y) / 2.0f), 0.0f);
                return;

            default:
                n6.b_2.B($this$layout, "$this$layout");
                h1.u0_2.b(this.placeable, na.e_2.l1((this.width - this.placeable.x_3) / 2.0f), na.e_2.l1((this.height - this.placeable.y) / 2.0f), 0.0f);
                return;
        }
    }
}
