package u0;

/**
 * Stand-in (stubs/) for Compose graphics' FilterQuality (a value class over an int) boxed under its obfuscated
 * name: a is the value (0 None, 1 Low, 2 Medium, 3 High).
 */
public final class t_2 {
    public final int a;

    public t_2(int value) {
        this.a = value;
    }
}
