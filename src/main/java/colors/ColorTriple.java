/*
 * An immutable triple of doubles whose equals and hashCode both compare all three fields, in
 * order.
 */
package colors;

/** The three components of a {@link ColorValue}, in its colour space's order. */
public final class ColorTriple {
    public final double first;
    public final double second;
    public final double third;

    public ColorTriple(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorTriple)) {
            return false;
        }
        ColorTriple triple = (ColorTriple) other;
        // The doubles are compared with ==. A triple holding NaN is therefore never equal to
        // anything, not even itself.
        return first == triple.first && second == triple.second && third == triple.third;
    }

    @Override
    public int hashCode() {
        // This equals h1*961 + h2*31 + h3, with int overflow wrapping silently.
        return (Double.hashCode(first) * 31 + Double.hashCode(second)) * 31 + Double.hashCode(third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
