package app.effects2;

/**
 * The log message is built only when p() is called, not at construction.
 */
public final class ResolutionLogSupplier extends na.j_2 implements ma.a_2 {
    public final double avgTime;
    public final double period;
    public final kotlin.jvm.internal.Ref.IntRef stableResolution;
    public final double targetFramePeriod;

    public ResolutionLogSupplier(double d2, kotlin.jvm.internal.Ref.IntRef area, double d3, double d4) {
        super(0);
        this.targetFramePeriod = d2;
        this.stableResolution = area;
        this.avgTime = d3;
        this.period = d4;
    }

    @Override
    public final Object p() {
        // stableResolution.element is read when the message is built, so it shows the value current at
        // that moment, not at construction.
        return "**** selectPreviewResolution targetFramePeriod=" + this.targetFramePeriod + " stableResolution=" + this.stableResolution.element + " avgTime=" + this.avgTime + " period=" + this.period;
    }
}
