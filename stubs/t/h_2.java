package t;

/**
 * Stand-in (stubs/) for Compose foundation's BringIntoViewChildNode under its obfuscated name: h() the
 * coordinates it was placed at (null until placed).
 */
public class h_2 {
    public h1.s_2 coordinates;

    public h1.s_2 h() {
        return coordinates;
    }
}
