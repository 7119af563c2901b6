/*
 * Returns the owner's cached value for an expression-node request.
 */
package app.selector

import expr.ExprNode

suspend fun ItemFetchJob(
    owner: ItemsViewLogger,
    request: ExprNode,
): Any? = owner.getCached(request)
