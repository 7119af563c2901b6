package launcher;

/** Stands in for kotlinx.coroutines.BuildersKt under a made-up name: the members of launching.ColorFilters. */
public class ColorFilters extends launching.ColorFilters {
}
