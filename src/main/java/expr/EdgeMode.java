package expr;

/**
 * How a parameter's brush or stroke treats its edges (FilterConfig.withEdge); kept among the
 * parameter's attributes as given.
 */
public interface EdgeMode {
}
