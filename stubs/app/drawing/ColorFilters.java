package app.drawing;

/** Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters. */
public class ColorFilters extends launching.ColorFilters {
}
