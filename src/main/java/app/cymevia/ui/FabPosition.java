/*
 * Wraps an int position with equality and hashing on that int alone.
 */
package app.cymevia.ui;

public final class FabPosition {

    public final int position;

    public FabPosition(int i) {
        this.position = i;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isFabPosition = other instanceof FabPosition;
        if (!isFabPosition) {
            return false;
        }
        int otherPosition = ((FabPosition) other).position;
        return this.position == otherPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        // Only 0 prints Center. Every other value, not just one particular value, prints End.
        boolean isCenter = this.position == 0;
        return isCenter ? "FabPosition.Center" : "FabPosition.End";
    }
}
