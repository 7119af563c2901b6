package w;

/** Stand-in (stubs/) for Compose foundation's TextDelegate under its obfuscated name: a is the text it lays out. */
public class y0_2 {
    public final o1.e_2 a;

    public y0_2(o1.e_2 text) {
        this.a = text;
    }
}
