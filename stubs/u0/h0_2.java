package u0;

/** Stand-in (stubs/) for Compose's SolidColor brush under its obfuscated name; see graphics.SolidColorBrush. */
public class h0_2 extends graphics.SolidColorBrush {
    public h0_2(long color) {
        super(color);
    }
}
