package units;

/** Stand-in (stubs/): the Constraints helpers under another name; see unit.Constraints. */
public final class ConstraintValues extends unit.Constraints {
    private ConstraintValues() {
        super(0L);
    }
}
