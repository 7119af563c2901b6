package app.layout;

/** Stand-in (stubs/) under a made-up name for the third argument of app.ui2.StyleOptions.showStyle (only handed on). */
public interface StyleSheet {
}
