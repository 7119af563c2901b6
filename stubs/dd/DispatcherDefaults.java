package dd;

/** Stands in for kotlinx.coroutines.Dispatchers under a made-up name: the members of coroutines.DispatcherDefaults. */
public class DispatcherDefaults extends coroutines.DispatcherDefaults {
}
