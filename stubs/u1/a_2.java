package u1;

/**
 * Stand-in (stubs/) for Compose's AndroidTextInputServicePlugin.Adapter under its obfuscated name: a
 * text-input service with the platform service under it.
 */
public class a_2 {
    public final i0_2 service;
    public final l0_2 androidService;

    public a_2(i0_2 service, l0_2 androidService) {
        this.service = service;
        this.androidService = androidService;
    }
}
