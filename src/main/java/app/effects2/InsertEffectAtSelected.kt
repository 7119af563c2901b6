package app.effects2

import expr.ExprNode

internal class InsertEffectAtSelected(
    private val editSession: EditSession,
    private val effect: Effect,
    private val namedItem: ExprNode?
) {

    suspend operator fun invoke() {
        // Only reports the request on eventFlow; no expression is edited here.
        editSession.eventFlow.emit("insertEffectAtSelected(${effect}) - node = ${namedItem}")

    }

}
