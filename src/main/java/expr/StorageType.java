package expr;

/**
 * Named modality labelled "Storage", shared through INSTANCE.
 */
public final class StorageType extends NamedModality {
    public static final StorageType INSTANCE = new StorageType();

    public StorageType() {
        super("Storage");
    }
}
