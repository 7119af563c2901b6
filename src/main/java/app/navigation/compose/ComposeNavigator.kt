/*
 * Navigator annotated with "composable" whose a() yields a ComposeDestination with empty content;
 * each pushed entry and the entry before it are added to b().c before g is called, while e
 * forwards the pop straight to b().f.
 */
package app.navigation.compose

import app.navigation.b0_2
import app.navigation.e0_2
import app.navigation.f0_2
import app.navigation.h_2
import app.navigation.t_2

@e0_2("composable")
class ComposeNavigator : f0_2() {

    public override fun a(): t_2 = ComposeDestination(
        this,
        {}
    )

    override fun d(entries: List<h_2>, navOptions: b0_2?) {
        entries.forEach { entry ->
            val state = b()
            // The current top entry and the new one are both marked as transitioning before the push.
            val destinationsInTransition = state.e.value.lastOrNull()
            val transitionsInProgress = state.c
            // With nothing in e's value there is no previous entry, so only the new entry is added
            // to c.
            if (destinationsInTransition != null) {
                transitionsInProgress.j(transitionsInProgress.value + destinationsInTransition)
            }
            transitionsInProgress.j(transitionsInProgress.value + entry)
            state.g(entry)
        }
    }

    override fun e(popUpTo: h_2, savedState: Boolean) {
        b().f(popUpTo, savedState)
    }
}
