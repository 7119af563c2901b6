package app.expr.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class StepFunctionTest {
    @Test
    fun stepButtonsMoveToTheNextMultipleOfANiceStep() {
        // 1% of 30 is 0.3, rounded up to the nice step 0.5: 1.2 moves up to 1.5.
        assertEquals(1.5, RoundToStepFunction.INSTANCE.C(1.2, 30.0) as Double, 1e-9)
        // 1% of 1000 is 10: 45 moves down to 40.
        assertEquals(40.0, CeilStepFunction.INSTANCE.invoke(45.0, 1000.0) as Double, 1e-9)
    }
}
