package app.ui2;

/** Stands in for kotlin.jvm.internal.Lambda under a shrunk name; the argument is the arity. */
public abstract class j_2 extends kotlin.jvm.internal.Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
