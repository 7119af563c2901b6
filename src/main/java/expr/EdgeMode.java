package expr;

/**
 * A brush's stroke colour as FilterConfig.withEdge takes it: the parameter's "color" property
 * (ParameterProperties.PROPERTIES[16], an RGBA), which Color2 implements.
 */
public interface EdgeMode {
}
