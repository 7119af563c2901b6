package na;

/** Stands in for kotlin.jvm.internal.Ref.BooleanRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public final class q_2 implements java.io.Serializable {
    public boolean x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
