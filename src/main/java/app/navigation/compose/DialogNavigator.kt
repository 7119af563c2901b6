/*
 * Navigator annotated with "dialog" that creates DialogDestination objects with empty content and
 * passes each pushed entry straight to b().g, without adding anything to c.
 */
package app.navigation.compose

import app.navigation.b0_2
import app.navigation.e0_2
import app.navigation.f0_2
import app.navigation.h_2
import app.navigation.t_2

@e0_2("dialog")
class DialogNavigator : f0_2() {

    public override fun a(): t_2 = DialogDestination(
        navigator = this,
        content = {}
    )

    override fun d(entries: List<h_2>, navOptions: b0_2?) {
        entries.forEach { entry ->
            b().g(entry)
        }
    }

    override fun e(popUpTo: h_2, savedState: Boolean) {
        b().f(popUpTo, savedState)
    }
}
