package support;

/** Stands in for kotlin.jvm.internal.Lambda under a made-up name; the argument is the arity. */
public abstract class AbstractLambda extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
