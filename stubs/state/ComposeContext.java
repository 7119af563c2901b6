package state;

/** Stand-in (stubs/): a name that some files give Compose's Composer; see compose.runtime.internal.Composer. */
public interface ComposeContext extends compose.runtime.internal.Composer {
}
