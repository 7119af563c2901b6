package s0;

/**
 * Stand-in (stubs/) for Compose's FocusRequester under its obfuscated name. The stand-in runtime has no
 * focus system, so b() (requestFocus) records the request for the node that asked.
 */
public class j_2 {
    public boolean focusRequested;

    public void b() {
        focusRequested = true;
    }
}
