package app.effects2;

/** The picker data of a parameter that offers no options: one shared empty list. */
public final class PickerDefaults {
    public static final ItemList EMPTY = new ItemList(java.util.Collections.emptyList(), java.util.Collections.emptySet(), null, null);

    private PickerDefaults() {
    }
}
