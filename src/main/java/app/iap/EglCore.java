package app.iap;

import functions.Evaluator;

/**
 * Helpers of the ray marcher's GLSL text: paramTokenFormatter turns one declared parameter
 * ("float radius") into the argument that passes it on ("radius").
 */
public final class EglCore {
    public static final Evaluator paramTokenFormatter = new Evaluator() {
        @Override
        public Object invoke(Object token) {
            String declaration = ((String) token).trim();
            return declaration.substring(declaration.lastIndexOf(' ') + 1);
        }
    };

    private EglCore() {
    }
}
