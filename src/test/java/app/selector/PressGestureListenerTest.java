package app.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.bravotec.cymevia.ActivityTestBaseKt;
import compose.runtime.internal.Flag;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PressGestureListenerTest {
    /** The press-time state the button keeps (a MutableState). */
    static final class PressTime extends Flag<Object> implements e0.b1_2 {
        PressTime() {
            super(0L);
        }
    }

    /**
     * Runs what the press posted to the main looper (a stand-in state changed on the main thread has Compose dispatch its
     * change there): Robolectric would drop it, and Compose's main dispatcher would stay stopped for every later test.
     */
    @After
    public void runWhatThePressPosted() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void holdingRepeatsThePressUntilRelease() throws Exception {
        AtomicInteger presses = new AtomicInteger();
        ma.a_2 onPress = () -> {
            presses.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        };
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        PressTime pressTime = new PressTime();
        // Repeats start 50 ms after the press and come every 20 ms while it is held.
        PressGestureListener listener = new PressGestureListener(true, onPress, scope, pressTime, 50L, 20L);

        listener.G(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        assertEquals(1, presses.get());
        // Held until the repeats come (however busy the machine), then released: the repeating job ends.
        ActivityTestBaseKt.waitUntil(() -> presses.get() >= 4);
        listener.G(MotionEvent.obtain(0L, 250L, MotionEvent.ACTION_UP, 0f, 0f, 0));
        assertEquals(0L, pressTime.getValue());
        Job repeats = JobKt.getJob(scope.getCoroutineContext());
        ActivityTestBaseKt.waitUntil(() -> !repeats.getChildren().iterator().hasNext());
        int afterRelease = presses.get();
        assertTrue("held presses: " + afterRelease, afterRelease >= 4);
        Thread.sleep(100);
        assertEquals(afterRelease, presses.get());
        CoroutineScopeKt.cancel(scope, null);
    }
}
