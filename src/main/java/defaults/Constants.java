package defaults;

/** Fixed values of the editor model. */
public final class Constants {
    /** Logged when the model's stacks and the view's entries agree in identity and shape. */
    public static final String COHERENCE_OK = "Model is coherent";

    private Constants() {
    }
}
