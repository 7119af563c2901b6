package s;

/** Stand-in (stubs/) for Compose foundation's LazyLayoutSemanticState under its obfuscated name: animateScrollBy scrolls the lazy layout by delta (suspending). */
public interface z {
    Object animateScrollBy(float delta, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
