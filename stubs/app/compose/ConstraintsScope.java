package app.compose;

/** Stand-in (stubs/) for Compose's BoxWithConstraintsScope: the largest width allowed, in px and in dp. */
public interface ConstraintsScope {
    float maxWidth();

    float maxWidthDp();
}
