package com.bravotec.cymevia

import android.os.Looper
import bus.Alert
import bus.ErrorEvent
import core.AppRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The message bus: what the engine and the model post reaches the resumed editor as an alert. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    /** As in EditingActionsTest: nothing of this test stays on the main looper for Robolectric to drop. */
    @After
    fun runWhatIsLeftOnTheMainLooper() = ShadowLooper.idleMainLooper()

    @Test
    fun anErrorPostedOnTheBusIsShownAsAnAlert() {
        val vm = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().get().viewModel
        AppRegistry.messageBus.post(ErrorEvent("disk full"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Error: disk full"), vm.editor.redoStack.map { (it as Alert).message })
    }
}
