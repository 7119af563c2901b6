package support;

/** Stands in for kotlin.jvm.internal.Ref.LongRef (a captured local that lambdas change) under a made-up name; value is its element. */
public final class LongBox implements java.io.Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
