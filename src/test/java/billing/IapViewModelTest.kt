package billing

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.Dials

@RunWith(RobolectricTestRunner::class)
class IapViewModelTest {

    @Test
    fun tierFollowsWhatWasBoughtAndStaysFreeUnpaid() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        val model = IapViewModel(application, listOf("up_plus_sub", "up_pro_sub", "onetime_pro"), Dials(application))
        assertEquals(Availability.Free, model.availability.first())
        model.billingManager.purchase("up_plus_sub")
        assertEquals(Availability.Plus, model.availability.first())
        model.billingManager.purchase("onetime_pro")
        assertEquals(Availability.Pro, model.availability.first())
    }
}
