package na;

/** Stands in for kotlin.jvm.internal.PropertyReference0Impl (a reference to a read-only property) under its shrunk name, and is one. */
public class l_2 extends kotlin.jvm.internal.PropertyReference0Impl implements ua.h_2 {
    public l_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
