package expr

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.concurrent.thread

/**
 * A call node printed off the main thread (RetainedModelSync prints the current program on Dispatchers.Default after
 * each edit) while a picker's value, set on the main thread, adds a named argument that the call did not name yet.
 */
class FunCallReviewTest {
    @Test
    fun aCallPrintsTheNamedArgumentsItHadWhenAnotherThreadAddsOne() {
        val call = FunCall("rotate", ArrayList<ExprNode>(), LinkedHashMap<String, ExprNode>())
        // The other thread's edit lands while the call is printing its first named argument.
        val value = object {
            override fun toString(): String {
                thread { call.setNamedArgument(ConstantExpr(3.0), "rotateMode") }.join()
                return "0.5"
            }
        }
        call.setNamedArgument(ConstantExpr(value), "angle")
        call.setNamedArgument(ConstantExpr(1.0), "scale")
        assertEquals("(rotate  :angle 0.5 :scale 1.0)", call.toString())
        assertEquals(3.0, (call.getNamedArgument("rotateMode") as ConstantExpr).value)
    }
}
