/*
 * Runs one of three background jobs, chosen by type. Type 0 sends a ping request with the payload
 * map's entries as query parameters and logs any failure. Type 1 samples device and heap memory
 * after each delay for as long as the MemoryHandler's listener is set, reports the figures, and
 * then either releases memory or re-enables listeners. Any other type calls compute on an
 * ActionCallback. The payload is cast to match the type, so a mismatched pair throws
 * ClassCastException when run starts.
 */
package app.worker

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.util.Log

import app.cache2.AppLogger

import diagnostics.KeyReporter

import expr.MemoryHandler

import functions.ActionCallback

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class WorkerThread(
    @JvmField val type: Int,
    @JvmField val payload: Any
) : Thread() {

    /**
     * A thread built from a map always has type 0, so it takes the ping path.
     */
    constructor(map: HashMap<String, String>) : this(0, map)

    override fun run() {
        when (type) {
            0 -> {
                val pingUrl = payload as Map<*, *>
                val uriBuilder =
                    Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon()
                for (str in pingUrl.keys) {
                    // Each key and value is cast to String?. A non-string entry throws here,
                    // outside the try block, and ends the thread.
                    uriBuilder.appendQueryParameter(str as String?, pingUrl[str] as String?)
                }
                val uriString = uriBuilder.build().toString()
                try {
                    val connection = URL(uriString).openConnection() as HttpURLConnection
                    try {
                        // Reading responseCode sends the request. Only codes 200 to 299 count as
                        // success: 204 passes quietly, while 404 logs a warning.
                        val responseCode = connection.responseCode
                        if (responseCode < 200 || responseCode >= 300) {
                            Log.w("HttpUrlPinger", "Received non-success response code $responseCode from pinging URL: $uriString")
                        }
                    } finally {
                        // Runs even when reading the code throws, and the exception then reaches
                        // the outer catches.
                        connection.disconnect()
                    }
                } catch (e: IndexOutOfBoundsException) {
                    Log.w("HttpUrlPinger", "Error while parsing ping URL: $uriString. ${e.message}", e)
                } catch (e: IOException) {
                    Log.w("HttpUrlPinger", "Error while pinging URL: $uriString. ${e.message}", e)
                } catch (e: RuntimeException) {
                    Log.w("HttpUrlPinger", "Error while pinging URL: $uriString. ${e.message}", e)
                }
            }

            1 -> {
                val g = payload as MemoryHandler
                // Checked once per pass, so stopping can take up to one full delay.
                while (g.memoryListener != null) {
                    try {
                        sleep(g.retryDelayMs)
                    } catch (e: Exception) {
                        // If sleep throws, the loop restarts without taking a sample.
                        continue
                    }

                    var memoryInfo: ActivityManager.MemoryInfo? = null
                    var trimLevel: Int? = null
                    val context = g.context

                    try {
                        if (context != null) {
                            val activityManager =
                                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            memoryInfo = ActivityManager.MemoryInfo().also {
                                activityManager.getMemoryInfo(it)
                            }
                        }

                        // Without a context, memoryInfo and trimLevel both stay null.
                        if (context != null) {
                            val processInfo = ActivityManager.RunningAppProcessInfo()
                            ActivityManager.getMyMemoryState(processInfo)
                            trimLevel = processInfo.lastTrimLevel
                        }

                        val runtime = Runtime.getRuntime()
                        // Integer division gives whole megabytes. For example, total 268435456
                        // minus free 60817408 gives used 198; a max of 536870912 gives 512, so
                        // free is 314, which is headroom below max rather than freeMemory.
                        val used = (runtime.totalMemory() - runtime.freeMemory()) / (1024L * 1024L)
                        val max = runtime.maxMemory() / (1024L * 1024L)
                        val free = max - used

                        AppLogger.debugLazy("MemoryManager") {
                            "Memory info: lowMemory=${memoryInfo?.lowMemory}, trimLevel=$trimLevel"
                        }

                        AppLogger.debugLazy("MemoryManager") {
                            "Heap: used=${used}MB, max=${max}MB, free=${free}MB"
                        }

                        // With no context this reports, for example, "198/512/314/null".
                        KeyReporter.instance().report("ram", "$used/$max/$free/$trimLevel")

                        // A null memoryInfo takes the else branch, which re-enables listeners and
                        // reports false.
                        if (memoryInfo != null && memoryInfo!!.lowMemory) {
                            AppLogger.debugLazy("MemoryManager") {
                                "Low memory detected"
                            }
                            KeyReporter.instance().report("lowMemory", "true")
                            g.releaseMemory(0.5)
                        } else {
                            for (s in g.listeners) {
                                s.setEnabled(true)
                            }
                            KeyReporter.instance().report("lowMemory", "false")
                        }
                    } catch (e: Exception) {
                        // A failed sample is skipped; the next one follows after the delay.
                    }
                }
                // Reached only after memoryListener becomes null.
                AppLogger.info("MemoryManager", "...Daemon stopped")
            }

            else -> {
                // Any type other than 0 or 1 lands here.
                val h = payload as ActionCallback
                h.compute()
            }
        }
    }
}
