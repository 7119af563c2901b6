package popup;

/**
 * Stand-in (stubs/) for Compose UI's PopupLayout (the window a Popup composes in) under a made-up name:
 * it can place its content once it knows where its parent is (canCalculatePosition), which it learns
 * from the parent's coordinates.
 */
public class PopupLayout {
    public boolean canCalculatePosition;
    public Object parentCoordinates;

    public void updateParentLayoutCoordinates(Object coordinates) {
        parentCoordinates = coordinates;
        canCalculatePosition = coordinates != null;
    }
}
