package app.iap;

import app.functions.Evaluator;

/** Defaults of the shaders' parameter lists: the transformer that keeps a list as it is given. */
public final class IapDefaults {
    public static final Evaluator DEFAULT_TRANSFORMER = new Evaluator() {
        @Override
        public Object invoke(Object params) {
            return params;
        }
    };

    private IapDefaults() {
    }
}
