package s0;

/** Stand-in (stubs/) for Compose's FocusTargetNode under its obfuscated name: u() fetches its focus properties. */
public class o_2 {
    public Object properties;

    public Object u() {
        return properties;
    }
}
