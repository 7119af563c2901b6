package expressions;

/** Stands in for the Kotlin helpers of parsing.ExpressionParser under a made-up name (the project's own members named here belong to their parts). */
public class ExpressionParser extends parsing.ExpressionParser {
}
