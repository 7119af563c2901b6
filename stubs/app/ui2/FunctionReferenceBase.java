package app.ui2;

/** Stands in for kotlin.jvm.internal.FunctionReferenceImpl under a made-up name: a na.h_2. */
public abstract class FunctionReferenceBase extends na.h_2 {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
