/*
 * Turns pieces of procedural shader text into GLSL expressions, with the branch chosen by kind.
 * Kind 0 maps one parameter text to an extra argument that starts with a comma, and multiplies it
 * by a texture sample when the name is a procedural input. Any other kind maps the groups of a
 * match object to a texture call. Both branches scope uniform names with prefix through
 * ShaderBuilder, and G rethrows any Throwable unchanged, so checked exceptions escape undeclared.
 */
package app.render;

import app.cache2.AppLogger;
import app.effect.ShaderBuilder;
import app.effects2.DeferredAction;
import expr.RgbaType;

public final class FunctionalParamsFunction extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final ShaderBuilder shaderBuilder;
    public final String prefix;

    public FunctionalParamsFunction(int kind, ShaderBuilder shaderBuilder, String prefix) {
        super(1);
        this.kind = kind;
        this.shaderBuilder = shaderBuilder;
        this.prefix = prefix;
    }

    @Override
    public final Object G(Object o) {
        try {
            int kind = this.kind;
            String prefix = this.prefix;
            ShaderBuilder shaderBuilder = this.shaderBuilder;
            switch (kind) {
                case 0: {
                    String param = (String) o;
                    n6.b_2.B(param, "param");
                    try {
                        // inputName is element 1 of what the \\s+ pattern returns for the param
                        // text; if there are fewer than two elements, get(1) throws and the catch
                        // below wraps the error.
                        String inputName = (String) new bd.h_2("\\s+").b(0, bd.m_2.W1(param).toString()).get(1);
                        MappedParam input = (MappedParam) shaderBuilder.proceduralRefs.get(inputName);
                        String value;
                        // Only names registered in proceduralRefs get a texture factor; any other
                        // name is just its prefixed uniform.
                        if (input != null) {
                            String name = input.name;
                            String transform = ShaderBuilder.buildTextureCall(shaderBuilder,
                                    ShaderBuilder.prefixedUniformName(name + "Transform", prefix), "", "v_OutCoordinate", null,
                                    name, prefix);
                            StringBuilder builder;
                            // For an RGBA input the full sample multiplies the uniform, giving
                            // "<call>*<uniform>"; for any other type the sample is first reduced
                            // with brightness(<call>.rgb).
                            if (n6.b_2.u(input.type, RgbaType.INSTANCE)) {
                                builder = new StringBuilder();
                                builder.append(transform);
                                builder.append('*');
                            } else {
                                builder = new StringBuilder("brightness(");
                                builder.append(transform);
                                builder.append(".rgb)*");
                            }
                            value = builder.append(ShaderBuilder.prefixedUniformName(inputName, prefix)).toString();
                            if (value == null) {
                                value = ShaderBuilder.prefixedUniformName(inputName, prefix);
                            }
                        } else {
                            value = ShaderBuilder.prefixedUniformName(inputName, prefix);
                        }
                        // The leading ", " lets the caller append the result directly after a
                        // previous argument.
                        return ", " + value;
                    } catch (Exception e) {
                        // Every failure in this branch is rethrown as a checked Exception that
                        // carries only the cause's text, not the cause object.
                        throw new Exception("Problem in FunctionalProgram.getParameters - caused by: " + e);
                    }
                }
                default: {
                    bd.d_2 match = (bd.d_2) o;
                    n6.b_2.B(match, "match");
                    bd.f_2 result = (bd.f_2) match;
                    // Groups 1, 3 and 4 of the match give the texture name, the argument text and
                    // the coordinate expression.
                    String name = (String) ((da.d0_2) result.a()).get(1);
                    String args = (String) ((da.d0_2) result.a()).get(3);
                    String coordinate = (String) ((da.d0_2) result.a()).get(4);
                    AppLogger.INSTANCE.debugLazy("FunctionalProgram", new DeferredAction(name, args, coordinate, 3));
                    String extra = (String) da.t_2.H1(8, result.a());
                    // The transform uniform is the name plus "Transform", scoped as in kind 0, so
                    // both branches address the same uniform for a given input.
                    String transformName = name + "Transform";
                    String scopedTransformName = ShaderBuilder.prefixedUniformName(transformName, prefix);
                    return ShaderBuilder.buildTextureCall(this.shaderBuilder, scopedTransformName, args, coordinate,
                            extra, name, this.prefix);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
