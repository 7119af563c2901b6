package runtime;

import compose.runtime.internal.Composer;

/** Stand-in (stubs/): a name that some files give Compose's SkippableUpdater; see compose.runtime.internal.SkippableUpdater. */
public class SkippableUpdater extends compose.runtime.internal.SkippableUpdater {
    public SkippableUpdater(Composer composer) {
        super(composer);
    }
}
