package app.script

import app.effects2.EditSession
import billing.Availability
import expr.Environment2
import expr.ExprEvaluator
import expr.LambdaValue

/**
 * A procedure written in the language, e.g. a preset's "(lambda ((name ...) (param ...)) body)": installing it evaluates
 * the code in the environment and binds the resulting lambda under [name], carrying the tier it is sold at.
 */
class ScriptProcedure(
    @JvmField val name: String,
    @JvmField val session: EditSession,
    @JvmField val availability: Availability,
    @JvmField val code: String,
) {
    fun install(environment: Environment2) {
        val value = ExprEvaluator.evalString(code, environment, session.evalContext)
        (value.payload as? LambdaValue)?.scope = availability
        environment.setVariable(name, value)
    }
}
