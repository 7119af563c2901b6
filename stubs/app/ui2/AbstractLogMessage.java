package app.ui2;

/** Stands in for kotlin.jvm.internal.Lambda (the base of compiled lambdas) under a made-up name; the argument is the arity. */
public abstract class AbstractLogMessage extends kotlin.jvm.internal.Lambda<Object> {
    public AbstractLogMessage(int arity) {
        super(arity);
    }
}
