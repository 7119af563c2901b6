package com.bravotec.cymevia

import app.cache2.AppLogger
import app.cache2.LogMessage
import app.effect.BlurProcedures
import app.effects2.StateCollector2
import app.shapes.InsideLockParam
import expr.CachedNode
import expr.ConstantExpr
import expr.ExprEvaluator
import expr.ExprNode
import expr.FunCall
import expr.ImageNodeRef
import expr.ObservedCell
import expr.PrimitiveRegistry
import expr.UnspecifiedValue
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library names' stand-ins as the program's own callers use them (stubs/: Kotlin functions under other names). */
@RunWith(RobolectricTestRunner::class)
class LibraryNamesReviewTest {
    @After
    fun logOff() {
        AppLogger.enabled = false
    }

    /** A log message whose body is written as run (DebugLambda) is built when the debug log is on, not called round in a circle. */
    @Test
    fun anImageSetWhileTheLogIsOnIsLoggedAndSet() {
        val call = FunCall(CachedNode("blur"), ArrayList<ExprNode>(), LinkedHashMap<Any?, Any?>())
        val node = ConstantExpr(UnspecifiedValue.instance)
        // The Log switch's flow turns the log on as ObserveCoroutine collects it. The settings' observers that the earlier
        // starts of this JVM left may still turn it off (their test cleared the settings): it is turned on until the set is logged.
        assertTrue(waitUntil {
            runBlocking { flowOf(true).collect(StateCollector2.FLAG_COLLECTOR) }
            val cell = ObservedCell(object : ma.a_2 { override fun p(): Any = call }, "image", InsideLockParam.insideLockParam, null)
            ImageNodeRef(cell, "image").setNode(node)
            AppLogger.target.any { (it as LogMessage).message.startsWith("XImageNodeRef.set() on null with node=") }
        })
        assertSame(node, call.getArgument("image"))
    }

    /** A message that is itself a log line's function (mix's) is logged as its line, and mix still blends while the log is on. */
    @Test
    fun mixBlendsAndLogsItsLineWhileTheLogIsOn() {
        // Turned on until mix's line is logged, as above.
        assertTrue(waitUntil {
            AppLogger.enabled = true
            val blend = ExprEvaluator.evalString("(mix 0.0 2.0 0.25)", PrimitiveRegistry.buildEnvironment(), BlurProcedures.defaultEnv).payload
            assertEquals(0.5, (blend as Number).toDouble(), 1e-9)
            AppLogger.target.any { (it as LogMessage).message.startsWith("----mix called on 0.0 2.0") }
        })
    }
}
