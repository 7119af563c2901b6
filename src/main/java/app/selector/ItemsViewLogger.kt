/*
 * A cache that computes each value by running the supplied block on the expression request. It
 * logs the request and its result lazily at debug level.
 */
package app.selector

import app.cache2.AppLogger
import app.cache2.SuspendCache
import expr.ExprNode

class ItemsViewLogger(
    val block: suspend (ExprNode) -> Any?
) : SuspendCache<Any>() {
    override suspend fun computeValue(request: ExprNode): Any? {
        val result = block(request)
        AppLogger.debugLazy("ExprItemsVerticalView2") {
            "$request -> $result"
        }
        return result
    }
}
