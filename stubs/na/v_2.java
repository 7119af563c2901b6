package na;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef (a captured local that lambdas change) under its shrunk name; x is its element. */
public class v_2 implements java.io.Serializable {
    public Object x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
