package app.ui2;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef under another shrunk name: it is na.v_2 (x is its element). */
public final class v_2 extends na.v_2 {
}
