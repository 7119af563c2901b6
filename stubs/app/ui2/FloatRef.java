package app.ui2;

/** Stands in for kotlin.jvm.internal.Ref.FloatRef (a captured local that lambdas change) under a made-up name; x is its element. */
public final class FloatRef implements java.io.Serializable {
    public float x;

    @Override
    public String toString() {
        return String.valueOf(x);
    }
}
