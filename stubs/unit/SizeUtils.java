package unit;

/** Stand-in (stubs/): Compose's Size helpers under another holder name; see geometry.Sizes. */
public class SizeUtils extends geometry.Sizes {
    protected SizeUtils() {
    }
}
