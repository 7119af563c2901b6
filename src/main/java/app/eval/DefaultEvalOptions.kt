package app.eval

import app.effect.BlurProcedures
import expr.EvalContext

/** The evaluation context that helpers evaluate with when they have none of their own. */
val DefaultEvalOptions: EvalContext get() = BlurProcedures.defaultEnv
