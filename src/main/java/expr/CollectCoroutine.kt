/*
 * Invokes the suspending callback with the value currently held in the reference.
 */
package expr

import kotlin.jvm.internal.Ref

suspend fun <T> collectCoroutine(ck: suspend (T) -> Unit, ref: Ref.ObjectRef<T>) {
    ck(ref.element)
}
