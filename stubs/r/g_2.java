package r;

/**
 * Stand-in (stubs/) for Compose's LazyItemScope under its obfuscated name: the receiver of a lazy list's item
 * content. The stand-in LazyListScope (r.j0_2) hands itself to each item as this scope.
 */
public interface g_2 {
}
