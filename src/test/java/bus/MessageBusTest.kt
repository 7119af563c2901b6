package bus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class MessageBusTest {

    @Test
    fun queuedMessagesGoOutInOrderAndStayQueuedOnceDeliveryStops() = runBlocking {
        val bus = MessageBus()
        bus.post(AppMessage("one"))
        bus.post(AppMessage("two"))
        val seen = Collections.synchronizedList(ArrayList<String>())
        val job = launch(Dispatchers.Default) { bus.deliver { seen.add(it.text) } }
        withTimeout(5000) { while (seen.size < 2) delay(10) }
        bus.post(AppMessage("three"))
        withTimeout(5000) { while (seen.size < 3) delay(10) }
        job.cancelAndJoin()
        bus.post(AppMessage("four"))
        delay(50)
        assertEquals(listOf("one", "two", "three"), seen.toList())
        assertEquals(listOf("four"), bus.pending.map { it.text })
    }
}
