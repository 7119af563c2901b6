package n;

/** Stand-in (stubs/) for Compose foundation's PlatformMagnifierImpl under its obfuscated name: a is the platform Magnifier it shows. */
public class s2_2 implements q2_2 {
    public final android.widget.Magnifier a;

    public s2_2(android.widget.Magnifier magnifier) {
        this.a = magnifier;
    }
}
