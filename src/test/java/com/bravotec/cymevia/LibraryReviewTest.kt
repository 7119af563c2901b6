package com.bravotec.cymevia

import billing.Availability
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the effect groups offer their effects: each under the licence that the first commit gives it. */
class LibraryReviewTest : ActivityTestBase() {
    @Test
    fun theGroupsListEachEffectUnderItsOwnLicence() {
        val vm = buildActivity().setup().get().viewModel
        // The changelog's Tri Color Border (PRO), Ghosting Merge (PRO), Concentric Square Breaks (PRO), Edges (PLUS) and
        // Bubble Border (FREE): the groups list the first four in their makers' licensed forms (attachLicense), so under
        // the billing stand-in's Free licence they stay locked (access, the random tool, the sorted groups).
        val makers = listOf("TriColorBorderEffect", "GhostingMergeEffect", "ConcentricSquareBreaksEffect", "EdgesEffect", "BubbleBorder")
        assertEquals(listOf(Availability.Pro, Availability.Pro, Availability.Pro, Availability.Plus, Availability.Free),
            makers.map { vm.session.effectsByName.getValue(it)!!.tier })
    }
}
