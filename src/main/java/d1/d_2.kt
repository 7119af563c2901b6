/*
 * Holds an optional coroutine scope b and an optional c. Three methods forward their arguments to
 * c, and d() returns the scope that provider a yields, which is b by default.
 */
package d1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class d_2 {
    @JvmField
    var b: CoroutineScope? = null
    var c: a_2? = null

    // Supplies the coroutine scope returned by d()
    var a: () -> CoroutineScope? = { b }

    /**
     * Each forwarding method returns the matching zero value while c is null, instead of failing.
     */
    suspend fun a(firstVelocity: Velocity, secondVelocity: Velocity): Velocity {
        val node = c
        return if (node == null) {
            Velocity.Zero
        } else {
            node.h(firstVelocity, secondVelocity)
        }
    }

    fun b(
        source: Int,
        firstOffset: Offset,
        secondOffset: Offset
    ): Offset {
        val node = c
        return if (node != null) {
            node.j(source, firstOffset, secondOffset)
        } else Offset.Zero
    }

    suspend fun c(velocity: Velocity): Velocity {
        val node = c
        return if (node == null) {
            Velocity.Zero
        } else {
            node.n(velocity)
        }
    }

    /**
     * error throws IllegalStateException when a yields null, which is what happens while b is
     * unset and a keeps its default.
     */
    fun d(): CoroutineScope {
        return a.invoke() ?: error(
            "in order to access nested coroutine scope you need " +
                    "to attach dispatcher to the `Modifier.nestedScroll` first."
        )
    }
}
