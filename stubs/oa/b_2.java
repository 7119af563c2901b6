package oa;

/** Stands in for the marker kotlin.jvm.internal.markers.KMutableCollection under its shrunk name, and is one. */
public interface b_2 extends kotlin.jvm.internal.markers.KMutableCollection {
}
