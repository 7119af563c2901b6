package c0;

/** Stand-in (stubs/) for a Compose material state under its obfuscated name whose b says whether it is busy; while b holds false a dismiss callback runs. */
public class r0_2 {
    public final e0.r2_2 b;

    public r0_2(e0.r2_2 busy) {
        this.b = busy;
    }
}
