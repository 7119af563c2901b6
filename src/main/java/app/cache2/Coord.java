/*
 * Immutable integer x, y pair with value equality, so it can serve as a hash key.
 */
package app.cache2;

public final class Coord {
    public final int x;
    public final int y;

    public Coord(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coord)) {
            return false;
        }
        Coord coord = (Coord) obj;
        if (this.x != coord.x) {
            return false;
        }
        if (this.y != coord.y) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes x*31+y: Coord(1,2) gives 33, and so does Coord(0,33). equals still tells them
        // apart.
        return (Integer.hashCode(this.x) * 31) + Integer.hashCode(this.y);
    }

    public String toString() {
        return "Coord(x=" + this.x + ", y=" + this.y + ')';
    }
}
