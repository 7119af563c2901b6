/*
 * Turns a payload, an extra value and a kind code into either a debug message or a small computed
 * value when run. Kinds 0, 1, 5, 6 and any unlisted code return the text built by describe().
 * Kinds 2, 3 and 4 compute and return a result instead. Each kind casts payload and extra to its
 * own expected types, so a mismatch throws ClassCastException.
 */
package expr

import app.effect.BlurProcedures
import app.ui2.AbstractLogMessage
import app.ui2.BitmapInfoHolder
import functions.ActionCallback

class DebugLambda(val payload: Any?, val kind: Int, val extra: Any?)
    : AbstractLogMessage(0), ActionCallback {
        /**
         * The node argument becomes extra, so DebugLambda(node, p, k) is the same as
         * DebugLambda(p, k, node).
         */
        constructor(node: ExprNode, payload: Any?, kind: Int): this(payload, kind, node)
        override fun run(): Any? {
            return when (kind) {
                6 -> {
                    describe()
                }
                5 -> {
                    describe()
                }
                0 -> {
                    describe()
                }
                1 -> {
                    describe()
                }
                2 -> {
                    // This cast lets the next line read outputType. The check is false when either
                    // value is null or when either output type is not ImageType.INSTANCE.
                    payload as FunctionDef?
                    payload?.outputType == ImageType.INSTANCE && (extra as FunctionDef?)?.outputType == ImageType.INSTANCE
                }
                3 -> {
                    // Extra must be a non-null ExprNode and payload an Environment2. Evaluation
                    // always uses the shared BlurProcedures.evalContext.
                    val value1 = ExprEvaluator.evaluate(extra as ExprNode, payload as Environment2, BlurProcedures.evalContext)
                    val evaluationResult = value1
                    // Returns null when the evaluated payload is not a FunctionDef.
                    evaluationResult.payload as? FunctionDef
                }
                4 -> {
                    // Payload is run first, and its result must be a FunCall. Extra is the
                    // argument key looked up on that call.
                    val funCall = (payload as ActionCallback).run() as FunCall
                    funCall.getArgument(extra) as FunCall
                }
                else -> {
                    describe()
                }
            }
        }

        /**
         * If describe() is called directly with kinds 2–4, those kinds fall to the else branch.
         * That branch expects Conversion values and ends its message with whether extra equals
         * payload.
         */
        fun describe(): String {
            val message = when (kind) {
                6 -> {
                    "<<<<< Timing - About to compute " + ((payload as BitmapInfoHolder).value as AbstractFunction).name + " at " + (extra as EvalContext).specimenChooser +
                        " on thread " + Thread.currentThread()
                }
                5 -> {
                    "\u00a3\u00a3\u00a3 Found existing value for " + (payload as BitmapInfoHolder).value as String? + " (" + (extra as FunCall).dependencies + ") : " + extra as FunCall
                }
                0 -> {
                    "XImageNodeRef.set() on " + (payload as ImageNodeRef).nodeRef.get() + " with node=" + extra as ExprNode?
                }
                1 -> {
                    "get(): " + extra as ExprNode? + " - on " + ((payload as AbstractMatrixNode).nodeRef as? ObservedCell)?.owner + "/" + ((payload as AbstractMatrixNode).nodeRef as? ObservedCell)?.site
                }
                else -> {
                    "comparing with " + payload as Conversion? + ": " + (extra as Conversion? == payload)
                }
            }
            return message
        }
    }
