/*
 * Computes one metric of a Dimension, chosen by the selector fixed at construction and returned
 * from p().
 */
package app.cache2;

public final class DimensionMetric extends na.j_2 implements ma.a_2 {
    public final int trackCount;
    public final Dimension dimension;

    public DimensionMetric(Dimension dimension2, int i) {
        super(0);
        this.trackCount = i;
        this.dimension = dimension2;
    }

    // 0 yields the aspect ratio, any other value the area.
    @Override
    public Object p() {
        switch (this.trackCount) {
            case 0:
                // 1920 by 1080 gives 1.7777777777777777, the same double as the "16:9" key in
                // AspectRatios.
                return (double) this.dimension.width / this.dimension.height;
            default:
                // This result is boxed as an Integer, while case 0 gives a Double.
                return this.dimension.width * this.dimension.height;
        }
    }
}
