package na;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stands in for kotlin.jvm.internal.FunctionReferenceImpl (the base of compiled function references) under
 * its shrunk name. FunctionReference names kotlin.Function raw, and Java may not join that with the
 * parameterized function types the subclasses implement, so this is a kotlin.jvm.internal.Lambda that keeps
 * the bound receiver (y_3) and hands equality and its text on to a real FunctionReferenceImpl.
 */
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public final Object y_3;
    private final FunctionReferenceImpl reference;

    public h_2(int arity, Class owner, String name, String signature, int flags) {
        this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity);
        this.y_3 = receiver;
        this.reference = new FunctionReferenceImpl(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && reference.equals(((h_2) other).reference);
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
