package l;

/** Stand-in (stubs/) for the read observer of Compose's SnapshotStateObserver under its obfuscated name: told of each state read. */
public interface q_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
