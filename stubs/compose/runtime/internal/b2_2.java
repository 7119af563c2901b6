package compose.runtime.internal;

/** Stand-in (stubs/): a name that some files give Compose's SkippableUpdater; see SkippableUpdater. */
public class b2_2 extends SkippableUpdater {
    public b2_2(e0.i_2 composer) {
        super(composer);
    }
}
