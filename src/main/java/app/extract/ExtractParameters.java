package app.extract;

/**
 * Parameters for frame extraction.
 *
 * @property fromUs      Start time in microseconds (default: 0)
 * @property toUs        End time in microseconds (default: Long.MAX_VALUE)
 * @property uid         Identifier of the extraction (default: "")
 */
public final class ExtractParameters {
    public final long fromUs;
    public final long toUs;
    public final long interFrameDelayMs;
    public final boolean cancel;
    public final String uid;

    // Set bits of defaults select default values: 1 for fromUs, 2 for toUs, 0x10 for uid
    public ExtractParameters(long fromUs, long toUs, String uid, int defaults) {
        // A set bit overrides the passed value: defaults 3 gives fromUs 0 and toUs Long.MAX_VALUE,
        // whatever was passed. Other bits are ignored.
        if ((defaults & 1) != 0) {
            fromUs = 0L;
        }
        if ((defaults & 2) != 0) {
            toUs = Long.MAX_VALUE;
        }
        if ((defaults & 0x10) != 0) {
            // Without bit 0x10, uid must be non-null, since equals and hashCode call methods on
            // it.
            uid = "";
        }
        this.fromUs = fromUs;
        this.toUs = toUs;
        // This constructor always sets no delay and no cancel.
        this.interFrameDelayMs = 0;
        this.cancel = false;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExtractParameters that))
            return false;

        if (fromUs != that.fromUs)
            return false;
        if (toUs != that.toUs)
            return false;
        if (interFrameDelayMs != that.interFrameDelayMs)
            return false;
        if (cancel != that.cancel)
            return false;
        return uid.equals(that.uid);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash equally.
        int result = Long.hashCode(fromUs);
        result = 31 * result + Long.hashCode(toUs);
        result = 31 * result + Long.hashCode(interFrameDelayMs);
        result = 31 * result + (cancel ? 1 : 0);
        result = 31 * result + uid.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExtractParameters(fromUs=" + fromUs +
                ", toUs=" + toUs +
                ", interFrameDelayMs=" + interFrameDelayMs +
                ", cancel=" + cancel +
                ", uid=" + uid +
                ')';
    }
}
