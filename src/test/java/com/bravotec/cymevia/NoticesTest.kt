package com.bravotec.cymevia

import android.os.Looper
import bus.Alert
import bus.ErrorEvent
import core.AppRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The message bus: what the engine and the model post reaches the resumed editor as an alert. */
class NoticesTest : ActivityTestBase() {
    @Test
    fun anErrorPostedOnTheBusIsShownAsAnAlert() {
        val vm = buildActivity().create().start().resume().get().viewModel
        AppRegistry.messageBus.post(ErrorEvent("disk full"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Error: disk full"), vm.editor.redoStack.map { (it as Alert).message })
    }
}
