package s;

/**
 * Stand-in (stubs/) for Compose foundation's lazy-layout prefetch state under its obfuscated name: d is
 * the prefetcher attached while the layout is in the composition (cleared when it leaves).
 */
public class l_2 {
    public Object d;
}
