package u1;

/** Stand-in (stubs/) for Compose's TextInputService under its obfuscated name: the service over a platform service. */
public class i0_2 {
    public final l0_2 platformService;

    public i0_2(l0_2 platformService) {
        this.platformService = platformService;
    }
}
