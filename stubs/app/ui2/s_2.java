package app.ui2;

/** Stands in for kotlin.jvm.internal.Ref.FloatRef under another shrunk name: it is na.s_2 (x is its element). */
public final class s_2 extends na.s_2 {
}
