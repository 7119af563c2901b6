package layout;

/** Stand-in (stubs/) for Compose's BoxWithConstraintsScope read as a size: its largest width and height in dp; app.compose.LayoutScope implements it. */
public interface ViewBounds extends ViewEvent {
    float width();

    float height();
}
