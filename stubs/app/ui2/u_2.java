package app.ui2;

/** Stands in for kotlin.jvm.internal.Ref.LongRef under another shrunk name: it is na.u_2 (x is its element). */
public final class u_2 extends na.u_2 {
}
