package defaults;

/** Fixed values of the editor model. */
public final class Constants {
    /** Logged when the model's stacks and the view's entries agree in identity and shape. */
    public static final String COHERENCE_OK = "Model is coherent";

    /** The action that does nothing: a notice's dismiss when none is given. */
    public static final functions.Thunk NO_OP = new functions.Thunk() {
        @Override
        public Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    };
    /**
     * The first values of EditorViewModel2's two debounced computation flows (primaryState,
     * secondaryState): computations that do nothing.
     */
    public static final ma.ActionCallback PRIMARY_INITIAL = new ma.ActionCallback() {
        @Override
        public Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    };
    public static final ma.ActionCallback SECONDARY_INITIAL = new ma.ActionCallback() {
        @Override
        public Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    };

    private Constants() {
    }
}
