package oa;

/** Stands in for the marker kotlin.jvm.internal.markers.KMutableMap under its shrunk name, and is one. */
public interface e_2 extends kotlin.jvm.internal.markers.KMutableMap {
}
