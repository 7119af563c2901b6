package app.animation;

/** Stand-in (stubs/) under a made-up name for the second argument of app.ui2.StyleOptions.showStyle (only handed on). */
public interface AnimationSpec {
}
