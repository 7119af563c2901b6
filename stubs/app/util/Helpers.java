package app.util;

/** Stands in for the helpers of util.Helpers (listOf, matrix builders) under a made-up name: a util.Helpers. */
public class Helpers extends util.Helpers {
}
