package oa;

/** Stands in for the marker kotlin.jvm.internal.markers.KMutableMap.Entry under its shrunk name, and is one. */
public interface d_2 extends kotlin.jvm.internal.markers.KMutableMap.Entry {
}
