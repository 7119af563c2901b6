package app.effects4;

import kotlin.jvm.functions.Function0;

/**
 * The GLSL text of a ray-marched shape's own sdf parameters, read from the signature of its
 * getSdfCode, "float sdf(vec3 p, ...)". Kind 1 gives the declarations that follow p there
 * (", float radius"), for SdfShape's parameter lists; kind 0 gives their names (", radius"), for
 * the matching argument lists. A shape whose sdf takes only p gets "" for both.
 */
public final class SdfParamText implements Function0<Object> {
    private static final String SIGNATURE = "sdf(vec3 p";

    private final SdfShape shape;
    private final int kind;

    public SdfParamText(SdfShape shape, int kind) {
        this.shape = shape;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String code = shape.getSdfCode();
        int start = code.indexOf(SIGNATURE) + SIGNATURE.length();
        String declarations = code.substring(start, code.indexOf(')', start));
        if (kind == 1) {
            return declarations;
        }
        StringBuilder names = new StringBuilder();
        for (String declaration : declarations.split(",")) {
            String trimmed = declaration.trim();
            if (!trimmed.isEmpty()) {
                names.append(", ").append(trimmed.substring(trimmed.lastIndexOf(' ') + 1));
            }
        }
        return names.toString();
    }
}
