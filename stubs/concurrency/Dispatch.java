package concurrency;

/** Stands in for kotlinx.coroutines.Dispatchers under a made-up name: the members of coroutines.DispatcherDefaults. */
public class Dispatch extends coroutines.DispatcherDefaults {
}
