package na;

/** Stands in for kotlin.jvm.internal.Ref.FloatRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public class s_2 implements java.io.Serializable {
    public float x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
