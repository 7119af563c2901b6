package expr;

/**
 * Named modality labelled "Storage", shared through INSTANCE.
 */
public final class StorageType extends NamedModality {
    public static final StorageType INSTANCE = new StorageType();
    // The same instance under the names that Value and MainActivity read.
    public static final StorageType instance = INSTANCE;
    public static final StorageType Storage = INSTANCE;

    public StorageType() {
        super("Storage");
    }
}
