/*
 * Starts MainActivity through ActivityTestBase and reads two definitions from the session's
 * environment: the "pixel-glow" preset and the "pixel-sort" effect. It then compares their
 * parameters by name.
 */
package app.effects2

import com.bravotec.cymevia.ActivityTestBase
import com.bravotec.cymevia.session
import expr.AnyType
import expr.FunctionDef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The presets that the started editor registers (submitCommand) take their effect's parameters, with their own settings on top. */
class PresetParametersTest : ActivityTestBase() {
    @Test
    fun aPresetsParameterIsItsEffectsOneWithItsOwnRange() {
        val env = buildActivity().create().start().resume().get().viewModel.session.environment
        val preset = env.getVariable("pixel-glow").payload as FunctionDef
        val effect = env.getVariable("pixel-sort").payload as FunctionDef

        val rezolution = preset.parametersByName.getValue("rezolution")
        // The preset's parameter carries a concrete type rather than AnyType, and that type is the
        // same as the effect's.
        assertNotEquals(AnyType.INSTANCE, rezolution.type)
        assertEquals(effect.parametersByName.getValue("rezolution").type, rezolution.type)
        // The preset's own range for the parameter runs from 10 to 200.
        assertEquals(listOf(10.0, 200.0), rezolution.attributes.getStandardRange2().let { listOf(it.j(), it.m()) })
        // The preset's intensity keeps the effect's value.
        assertEquals(effect.parametersByName.getValue("intensity").value, preset.parametersByName.getValue("intensity").value)
    }
}
