package app.ui2;

/** Stands in for kotlin.jvm.internal.Lambda under a made-up name; the argument is the arity. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
