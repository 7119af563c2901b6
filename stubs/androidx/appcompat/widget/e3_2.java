package androidx.appcompat.widget;

/**
 * Stands in for an appcompat widget value of three fields under its shrunk name; the app makes it
 * only empty, as (null, null, null), and reads no field.
 */
public final class e3_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public e3_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
