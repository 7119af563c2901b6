package app.dispatch;

/**
 * Stand-in (stubs/): the name that LazyMeasureResult gives the last value of a Compose foundation lazy-list
 * measure result (by its place, the list's orientation), which it takes and does not keep.
 */
public interface DispatchToken {
}
