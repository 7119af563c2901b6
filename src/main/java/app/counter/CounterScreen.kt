/*
 * Runs a timed concurrency test from a button and shows its log below it. The click fans 100
 * coroutines of 1000 increments each onto the default dispatcher via runTimed, hopping onto one
 * dedicated thread for each increment, then logs the count and closes that thread; appendLog feeds
 * the state the screen displays.
 */
package app.counter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

/**
 * Reading its value in CounterScreen makes the log Text recompose after each appendLog.
 */
val logState: MutableState<String> = mutableStateOf("")

@OptIn(DelicateCoroutinesApi::class)
@Composable
fun CounterScreen() {
    Column(Modifier.fillMaxSize()) {
        Button(
            onClick = {
                // Increments are confined to one thread so the shared counter stays consistent
                val counterContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
                var counter = 0
                GlobalScope.launch {
                    withContext(Dispatchers.Default) {
                        runTimed {
                            // Every increment runs on the same single thread, so the 100000
                            // increments do not overlap.
                            withContext(counterContext) {
                                counter++
                            }
                        }
                    }
                    // Runs only after every increment has finished, so the count logged here is
                    // expected to be 100000.
                    appendLog("Counter = $counter")
                    counterContext.close()
                }
            },
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp)
        ) {
            Text("Run Counter Test")
        }

        Text(logState.value, Modifier.fillMaxSize().padding(16.dp))
    }
}

suspend fun runTimed(action: suspend () -> Unit) {
            val times = 100
            val  timesY = 1000
            val start = System.currentTimeMillis()
            // Suspends until all 100 children complete, so the end time covers the whole run.
            coroutineScope {
                repeat(times) {
                    launch {
                        repeat(timesY) {
                            action()
                        }
                    }
                }
            }
            val end = System.currentTimeMillis()

            appendLog("Completed ${times*timesY} actions in ${end - start} ms")
}

fun appendLog(str: String) {
    // Locks the read-and-append so concurrent calls don't drop each other's lines.
    synchronized(logState) {
        logState.value = logState.value + str + "\n"
    }
    println(str)
}
