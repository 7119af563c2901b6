package runtime;

import compose.runtime.internal.Composer;

/** Stand-in (stubs/): a name that some files give Compose's SkippableUpdater; see compose.runtime.internal.SkippableUpdater. */
public class SkippableUpdater extends compose.runtime.internal.SkippableUpdater {
    public SkippableUpdater(e0.i_2 composer) {
        super(composer);
    }
}
