package c0;

/** Stand-in (stubs/) for a Compose material state under its obfuscated name: b a Boolean state; a click handler runs its callback only while b holds false. */
public class r0_2 {
    public final e0.r2_2 b;

    public r0_2(e0.r2_2 b) {
        this.b = b;
    }
}
