package launching;

/** Stands in for kotlinx.coroutines.BuildersKt under a made-up name: the members of launching.ColorFilters. */
public class Launcher extends ColorFilters {
}
