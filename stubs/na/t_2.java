package na;

/** Stands in for kotlin.jvm.internal.Ref.IntRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public final class t_2 implements java.io.Serializable {
    public int x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
