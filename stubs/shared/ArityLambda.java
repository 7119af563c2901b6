package shared;

/** Stands in for kotlin.jvm.internal.Lambda under a made-up name; the argument is the arity. */
public abstract class ArityLambda extends kotlin.jvm.internal.Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
