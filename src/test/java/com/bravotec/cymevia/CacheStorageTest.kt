package com.bravotec.cymevia

import android.app.ActivityManager
import android.graphics.Bitmap
import android.net.Uri
import app.actions.MessageLambda
import app.effect.ImageValue
import app.imagefx.ui.extractBitmap
import expr.RamModality
import expr.TimingStats
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import parser.parseProgram
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The engine's cache, letting go of what it holds in memory when the memory daemon finds memory low, puts an image on
 * storage: a PNG file in its folder, which the stop's index names and the next start finds by the image's key.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CacheStorageTest : ActivityTestBase() {
    @Test
    fun anImageLetGoOfMemoryStandsOnStorageForTheNextStart() {
        val memory = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        val controller = buildActivity().setup()
        val activity = controller.get()
        val cache = activity.engineModel.memoryMonitor
        // A picture that the engine computed, kept in memory under its program's signature.
        val picture = File(activity.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val program = parseProgram("(load-image \"${Uri.fromFile(picture)}\")").expr
        val results = LinkedBlockingQueue<Value>()
        activity.engineModel.pipeline.submit(program, MessageLambda.nullValue, 0L, 64 * 48, 1, 1, TimingStats(), false, null,
            ma.n_2 { value, _ -> results.put(value as Value) })
        val value = results.poll(30, TimeUnit.SECONDS)!!
        extractBitmap(value, cache)
        val key = program.computeSignature()
        value.signature = key
        cache.storeValue(value, RamModality.INSTANCE, 0L)
        val file = File(activity.cacheDir, "exprdata/" + cache.entries[key]!!.fileName())
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; lowMemory = true })
        assertTrue(waitUntil { cache.entriesWith(RamModality.INSTANCE).isEmpty() && file.exists() })
        assertEquals("PNG", String(file.readBytes(), 1, 3))
        controller.pause().stop()
        assertTrue(File(activity.filesDir, "multimodalcache.save").readText().contains("\"${file.name}\""))
        val found = buildActivity().setup().get().engineModel.memoryMonitor.findValue(key, null)!!
        assertEquals(file, (found.payload as ImageValue).storage!!.file)
    }
}
