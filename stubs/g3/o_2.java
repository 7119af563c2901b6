package g3;

/**
 * Stand-in (stubs/) for androidx.datastore.core's internal actor Message under its shrunk name (the library
 * keeps it internal): the base of the messages that the store's actor handles.
 */
public abstract class o_2 {
}
