package collectionutils;

/** Stands in for kotlin.collections.MapsKt under a made-up name: the members of collections.MapUtils. */
public class MapOps extends collections.MapUtils {
}
