package na;

/** Stands in for kotlin.jvm.internal.Ref.LongRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public class u_2 implements java.io.Serializable {
    public long x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
