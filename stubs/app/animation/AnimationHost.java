package app.animation;

/** Stand-in (stubs/) under a made-up name for the first argument of app.ui2.StyleOptions.showStyle (only handed on). */
public interface AnimationHost {
}
