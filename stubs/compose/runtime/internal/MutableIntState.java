package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's MutableIntState (an int held as a state); Flag implements it. */
public interface MutableIntState extends b1_2 {
}
