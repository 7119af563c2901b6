package r;

/**
 * Stand-in (stubs/) for Compose's LazyItemScope under its obfuscated name: the receiver of a lazy list's item
 * content. The stand-in LazyListScope (r.j0_2) hands each item an app.lazy.MaxSizeStates, the item scope of the app.
 */
public interface g_2 {
}
