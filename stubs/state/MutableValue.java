package state;

/** Stand-in (stubs/): a name that some files give Compose's MutableState; compose.runtime.internal.Flag implements it. */
public interface MutableValue extends compose.runtime.internal.b1_2 {
}
