/*
 * Yields each car along a ConsCell chain starting at value; a non-cell tail ends the walk without
 * being yielded.
 */
package expr

internal class NodeChainCollector(private val value: Any?) {
    suspend operator fun SequenceScope<Any?>.invoke() {
        var current = value
        while(current is ConsCell) {
            yield(current.car)
            current = current.cdr
        }
    }
}
