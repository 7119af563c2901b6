package app.maps;

/** Stands in for kotlin.collections.MapsKt under a made-up name: the members of collections.MapUtils. */
public class MapUtils extends collections.MapUtils {
}
