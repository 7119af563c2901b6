package support;

/** Stands in for kotlin.jvm.internal.Lambda under a made-up name; the argument is the arity. */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
