package w;

/**
 * Stand-in (stubs/) for Compose foundation's TextLayoutResultProxy under its obfuscated name: a the text
 * layout, b the coordinates of the inner text field (null until placed).
 */
public class u1_2 {
    public final o1.x_2 a;
    public h1.s_2 b;

    public u1_2(o1.x_2 value) {
        this.a = value;
    }
}
