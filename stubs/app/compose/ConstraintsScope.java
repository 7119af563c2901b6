package app.compose;

/** Stand-in (stubs/) for Compose's BoxWithConstraintsScope: the largest width allowed, in px and in dp, and the largest height in dp. */
public interface ConstraintsScope {
    float maxWidth();

    float maxWidthDp();

    float maxHeightDp();
}
