package app.tasks;

/** Stands in for kotlinx.coroutines.BuildersKt (launch) under a made-up name: a launching.ColorFilters. */
public class PackageTables extends launching.ColorFilters {
}
