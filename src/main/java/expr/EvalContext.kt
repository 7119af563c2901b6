/*
 * Bundles the state that evaluation code passes around: the result cache, the resolution chooser,
 * the task used for cancellation and progress callbacks, an optional loader, and render options.
 * Evaluation code calls checkCancelled or reportProgress, and both throw the shared
 * NoValueException once the task is done. Timing support takes two steps: initTimings builds the
 * timings map from the option flags, and recordTimings then stores per-chooser time estimates
 * under its "timings" entry, using measurements held by a RenderState. The companion builds
 * viewport results whose bounds span -1 to 1 vertically and follow the aspect ratio horizontally.
 */
package expr

import app.bitmap.Loader
import app.cache.ResultCache
import app.cache2.AppLogger
import app.cache2.CacheHolder
import linalg.Vector2
import plot.geometry.Bounds2D
import plot.geometry.EvalResult
import render.RenderState
import app.timing.Timings as TimingsLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class EvalContext(
    @JvmField val cache: ResultCache,
    specimenChooser: ResolutionChooser,
    @JvmField val task: EvalTask,
    @JvmField val dataProvider: Loader?,
    @JvmField val timeManager: NodeTag? = null,
    @JvmField val type: Int = 0,
    @JvmField val progressiveCache: ListFactory? = null,
    @JvmField val timingsLogger: TimingsLogger? = null
) {
    /** The form Java calls, with Kotlin's default mask last: bit 7 leaves timingsLogger unset. */
    constructor(cache: ResultCache, specimenChooser: ResolutionChooser, task: EvalTask, dataProvider: Loader?, timeManager: NodeTag?,
        type: Int, progressiveCache: ListFactory?, mask: Int) : this(cache, specimenChooser, task, dataProvider, timeManager, type, progressiveCache)

    /**
     * Stored with the wider ExprMarker type, so resolutionLabel has to test at run time whether it
     * is a ResolutionChooser.
     */
    @JvmField
    val specimenChooser: ExprMarker = specimenChooser

    @JvmField val options = RenderOptions()
    /**
     * Stays null until initTimings runs with at least one timing flag set; recordTimings
     * dereferences it without a check and expects a "timings" entry holding a map.
     */
    @JvmField var timings: HashMap<String, Any>? =  null
    /**
     * Key into the task callback's samples map; reportProgress writes progress into the
     * AtomicProgress stored there, and skips that write while the key is null.
     */
    @JvmField var timingKey: String?  = null

    @JvmField val pending = ArrayList<Any>()

    override fun toString(): String {
        return "EvalContext(cache=$cache, specimenChooser=$specimenChooser, task=$task, dataProvider=$dataProvider, timeManager=$timeManager, type=$type, progressiveCache=$progressiveCache, timingsLogger=$timingsLogger)"
    }

    companion object {
        @JvmStatic
        fun createSampledViewport(sampleWidth: Int, sampleHeight: Int, width: Int, height: Int): EvalResult {
            // The aspect ratio comes from width and height, while sampleWidth and sampleHeight
            // only set the size vector. For 1920 by 1080 the ratio is about 1.78, so the bounds
            // run from (-1.78, -1) to (1.78, 1).
            val aspectRatio = width / height.toFloat()
            return EvalResult(
                    Vector2(sampleWidth.toFloat(), sampleHeight.toFloat()),
                    Bounds2D(Vector2(-aspectRatio, -1f), Vector2(aspectRatio, 1f)),
            )
        }
        @JvmStatic
        fun createViewport(width: Number, height: Number): EvalResult {
            // Builds the same bounds as createSampledViewport, but the size vector is width and
            // height themselves, converted from any Number to Float.
            val aspectRatio = width.toFloat() / height.toFloat()
            return EvalResult(
                    Vector2(width.toFloat(), height.toFloat()),
                    Bounds2D(Vector2(-aspectRatio, -1f), Vector2(aspectRatio, 1f)),
            )
        }
    }

    /**
     * Called at cancellation points; once the task is marked done it throws the single shared
     * NoValueException instance, which unwinds the evaluation.
     */
    fun checkCancelled() {
        if (task.done) {
            throw NoValueException.instance
        }
    }

    /**
     * For every chooser in options.parameters, stores a fresh estimate map under key in the
     * "timings" entry, replacing any earlier map for that key. This needs initTimings to have run
     * with estimateTimings set, and a non-null timeManager must be a RenderState.
     */
    public fun recordTimings(func: FunctionDef, key: String, engine: Environment2) {
        val s = this.timings!!["timings"]
        val times = HashMap<ExprMarker, TimingEstimate>()
        (s as HashMap<String, HashMap<ExprMarker, TimingEstimate>>)[key] = times

        val sf = 0.3

        for (specimenWeight in this.options.parameters!! as List<ResolutionChooser>) {
            // The estimate is 0.0 without a time manager and -1.0 when it holds no measurements
            // for func. Otherwise it is the load times the time per unit load of the matching
            // measurements.
            val estimate: Double =
                if (this.timeManager != null) {
                    val renderState = this.timeManager as RenderState
                    val timings = renderState.pathsByFunction[func]
                    if (timings != null) {
                        val weight = func.getLoad(engine, specimenWeight)
                        var suml = 0.0
                        var summ = 0.0
                        var sumAllL = 0.0
                        var sumAllM = 0.0
                        // A measurement matches if its load is zero, lies within 0.3 of a zero
                        // request, or has the same sign and a load ratio of at most 1.3. If the
                        // matching loads sum to zero, all measurements are used instead. Example:
                        // weight 10 with (9, 18 ms) and (20, 30 ms); the ratio 10/9 keeps the
                        // first and the ratio 2 drops the second, so the estimate is 10 * 18 / 9 =
                        // 20 ms.
                        for (measurement in timings) {
                            val x = measurement.load
                            val y = measurement.timeInMs
                            // measurements with a load close to the requested one are preferred
                            val outlier =
                                x != 0.0 && !(weight == 0.0 && abs(x - weight) <= sf) && !(sign(x) == sign(weight) && max(
                                    abs(x),
                                    abs(weight)
                                ) / min(abs(x), abs(weight)) <= (1 + sf))
                            if (!outlier) {
                                suml += x
                                summ += y
                            }
                            sumAllL += x
                            sumAllM += y
                        }
                        (weight * if (suml != 0.0) summ / suml else sumAllM / sumAllL)
                    } else {
                        -1.0
                    }
                } else {
                    0.0
                }
            times[specimenWeight] = TimingEstimate(func.toString(), specimenWeight, estimate)
        }
    }

    /**
     * Rebuilds the map from the flags, with a new CacheHolder under "parameters" and an empty map
     * under "timings". With neither flag set, the current value is left as it is.
     */
    fun initTimings() {
        if (this.options.getParameters || this.options.estimateTimings) {
            val s = HashMap<String, Any>()
            if (this.options.getParameters) {
                val b = CacheHolder()
                s["parameters"] = b
            }
            if (this.options.estimateTimings) {
                val timings = HashMap<String, Any>()
                s["timings"] = timings
            }
            this.timings = s
        }
    }


    /**
     * Shows the resolution in megapixels with one decimal, so 12,345,678 becomes "12.3mp".
     */
    fun resolutionLabel(): String {
        return (if (this.specimenChooser is ResolutionChooser) String.format(
            "%.1fmp",
            this.specimenChooser.resolution * 1e-6
        )
        else
            "unknown resolution")
    }

    /**
     * Runs the same cancellation test as checkCancelled, plus a debug log. With a callback
     * present, listeners are notified even when timingKey is null or has no sample entry.
     */
    fun reportProgress(progress: Double) {
        if (this.task.done) {
            AppLogger.debugLazy("Progress") { "Cancelled at $progress" }
            throw NoValueException.instance
        }

        // listener updates
        val cb = this.task.callback
        if (cb != null) {
            val uk = this.timingKey
            if (uk != null) {
                val ap = cb.samples[uk] as AtomicProgress?
                if (ap != null) ap.progress = progress
            }
            this.task.notifyListeners()
        }
    }

    /**
     * Combines the eight constructor properties with the multiply-by-31 scheme, where null ones
     * count as 0, so the result stays consistent with equals.
     */
    override fun hashCode(): Int {
        return (((((((this.cache.hashCode() * 31 + this.specimenChooser.hashCode()) * 31 + this.task.hashCode()) * 31 + (if ((this.dataProvider
                != null)
        ) this.dataProvider.hashCode()
        else 0)) * 31 + (if ((this.timeManager
                != null)
        ) this.timeManager.hashCode()
        else 0)) * 31 + this.type.hashCode()) * 31 + (if ((this.progressiveCache
                != null)
        ) this.progressiveCache.hashCode()
        else 0)) * 31 + (if ((this.timingsLogger
                != null)
        ) this.timingsLogger.hashCode()
        else 0))
    }

    /**
     * Checks identity first, then the eight constructor properties in order. options, timings,
     * timingKey and pending are not compared, so contexts that differ only there count as equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is EvalContext) {
                if (this.cache != other.cache) {
                    return false
                }
                if (this.specimenChooser != other.specimenChooser) {
                    return false
                }
                if (this.task != other.task) {
                    return false
                }
                if (this.dataProvider != other.dataProvider) {
                    return false
                }
                if (this.timeManager != other.timeManager) {
                    return false
                }
                if (this.type != other.type) {
                    return false
                }
                if (this.progressiveCache != other.progressiveCache) {
                    return false
                }
                if (this.timingsLogger != other.timingsLogger) {
                    return false
                }

                return true
            }

            return false
        }

        return true
    }

}
