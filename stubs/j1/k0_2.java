package j1;

/**
 * Stand-in (stubs/) for a Compose UI holder under its obfuscated name: c0 is textInputServiceFactory,
 * which makes the TextInputService (u1.i0_2) over a platform service (u1.l0_2).
 */
public final class k0_2 {
    public static final ma.k_2 c0 = service -> new u1.i0_2((u1.l0_2) service);

    private k0_2() {
    }
}
