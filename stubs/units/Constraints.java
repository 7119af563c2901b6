package units;

/** Stand-in (stubs/): a name that some files give Compose's Constraints; see unit.Constraints. */
public class Constraints extends unit.Constraints {
    public Constraints(long value) {
        super(value);
    }
}
