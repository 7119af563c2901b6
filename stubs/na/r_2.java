package na;

/** Stands in for kotlin.jvm.internal.Ref.DoubleRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public final class r_2 implements java.io.Serializable {
    public double x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
