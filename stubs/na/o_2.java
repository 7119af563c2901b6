package na;

/** Stands in for kotlin.jvm.internal.MutablePropertyReference0Impl (a reference to a var property) under its shrunk name, and is one. */
public class o_2 extends kotlin.jvm.internal.MutablePropertyReference0Impl implements ua.m_2 {
    public o_2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
