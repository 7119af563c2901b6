package ja;

/** Stands in for kotlin.internal.PlatformImplementations under its shrunk name: b is defaultPlatformRandom (a thread-local random). */
public class b_2 {
    public ra.d_2 b() {
        return new ra.b_2();
    }
}
