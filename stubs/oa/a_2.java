package oa;

/** Stands in for the marker kotlin.jvm.internal.markers.KMappedMarker under its shrunk name, and is one. */
public interface a_2 extends kotlin.jvm.internal.markers.KMappedMarker {
}
