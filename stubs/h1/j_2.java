package h1;

/**
 * Stand-in (stubs/) for the shrunk class that holds ContentScale's companion constants (Fit, Crop, ...) under
 * its obfuscated name: one constant, known by its name.
 */
public final class j_2 implements k_2 {
    public final String name;

    public j_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
