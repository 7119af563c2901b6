package markers;

/**
 * Stand-in (stubs/) for Compose's Composer.Empty: the marker that a slot never written holds. It
 * carries the other names that the files give the marker.
 */
public final class Sentinel implements EmptyMarker, sentinel.SlotMarker, slots.EmptyMarker, common.Sentinel, b0.z {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
