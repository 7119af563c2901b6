package compose.runtime.internal;

/** Stand-in (stubs/): a name that some files give Compose's SkippableUpdater; see SkippableUpdater. */
public class NodeUpdater extends SkippableUpdater {
    public NodeUpdater(e0.i_2 composer) {
        super(composer);
    }
}
