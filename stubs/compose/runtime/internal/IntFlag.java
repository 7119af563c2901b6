package compose.runtime.internal;

/** Stand-in (stubs/) for Compose's MutableIntState under another name; Flag implements it. */
public interface IntFlag extends b1_2 {
}
