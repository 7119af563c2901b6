package app.effects2;

/** A module element that names one of the built-in effect groups (ModuleDefinition turns each string into one). */
public final class BuiltinGroups extends ModuleElement {
    /**
     * Three shared instances, all built with the no-argument constructor.
     */
    public static final BuiltinGroups groupOne = new BuiltinGroups();
    public static final BuiltinGroups groupTwo = new BuiltinGroups();
    public static final BuiltinGroups groupThree = new BuiltinGroups();

    public BuiltinGroups() {}

    public BuiltinGroups(String effectGroupName) {
        n6.b_2.B(effectGroupName, "effectGroupName");
        // effectGroupName is checked but not kept; the resulting instance carries no name.
    }
}
