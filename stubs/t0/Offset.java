package t0;

/** Stand-in (stubs/): a name that a file gives Compose's boxed Offset; see geometry.Offset. */
public class Offset extends geometry.Offset {
    public Offset(long packedValue) {
        super(packedValue);
    }
}
