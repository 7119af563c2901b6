package com.bravotec.cymevia

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ConfigurationInfo
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.compositionContext
import app.effects2.NodeActionCallback
import app.effects2.PanelMode
import compose.runtime.internal.ApplierImpl
import expr.RamModality
import expr.Value
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The start: MainActivity through onCreate, onStart and onResume (the editor with its tools, the default program
 * or the intent's image) and made visible, so that its content composes MainScreen (the editor screen with its
 * navigation host); then onPause and onStop, which write the cache index. `-Dimage=/path` opens that picture.
 */
class MainActivityTest : ActivityTestBase() {
    @Test
    fun startsRunsAndStopsWritingTheCacheIndex() {
        val image = System.getProperty("image")
        val intent = Intent(Intent.ACTION_VIEW)
        if (!image.isNullOrEmpty()) intent.data = Uri.fromFile(File(image))
        val controller = buildActivity(intent).setup()
        val activity = controller.get()
        assertNotNull(activity.viewModel.editor)
        // MainScreen composed the editor's navigation host (its NavController keeps its state in the activity), and
        // the composition ended without an error (which stops the window's recomposer).
        assertTrue(activity.viewModelStore.keys().any { it.endsWith("androidx.navigation.NavControllerViewModel") })
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertEquals(Recomposer.State.Idle, (content.compositionContext as Recomposer).currentState.value)
        controller.pause().stop()
        assertTrue(File(activity.filesDir, "multimodalcache.save").exists())
    }

    /**
     * A panel switch (the editor's menu mode) and an edit that opens the effect tree run MainScreen's content again
     * with other branches; an error there stops the recomposer.
     */
    @Test
    fun panelSwitchRecomposesMainScreen() {
        val activity = buildActivity().setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val editor = activity.viewModel.editor
        for (mode in listOf(PanelMode.Edit, PanelMode.RandomMode, PanelMode.Menu, PanelMode.Edit, null)) {
            if (mode != null) editor.menuMode.value = mode
            else {
                // The edit that RetainedModelSync posts selects the program's root and opens the tree (off the main thread)
                editor.menuItems.value = NodeActionCallback(activity.viewModel.model.currentExpr.node, activity.viewModel, 1)
                waitUntil { editor.lastError.value != null }
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(mode?.name, Recomposer.State.Idle, (content.compositionContext as Recomposer).currentState.value)
        }
        assertNotNull(editor.lastError.value)
    }

    /**
     * Opening the settings as the program does (MainViewModel.openSettings) shows the settings route of the navigation
     * host, whose SettingsScreen makes its sections; the back stack's pop shows the editor's main route again.
     */
    @Test
    fun settingsOpenOnTheNavigationHostAndBackShowsMain() {
        val (activity, content) = startShowingMainScreen()
        val editor = activity.viewModel.editor
        // The texts of the stand-in tree that MainScreen's content builds.
        fun texts() = (content.applier as ApplierImpl).root.texts()
        activity.viewModel.openSettings()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("settings", editor.navController!!.currentDestination?.route)
        assertTrue(texts().containsAll(listOf("Export", "Engine", "About")))
        editor.navController!!.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("main", editor.navController!!.currentDestination?.route)
        assertFalse(texts().contains("Engine"))
    }

    /**
     * A screen opened over the editor stays open when the activity is made anew for a configuration change (a turn of
     * the device): the navigation controller's back stack is saved with the activity's state (rememberSaveable with the
     * controller's saver) and read back by the next one.
     */
    @Test
    fun theOpenedScreenStaysWhenTheActivityIsRecreated() {
        val controller = buildActivity().setup()
        controller.get().viewModel.openSettings()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("settings", controller.get().viewModel.editor.navController!!.currentDestination?.route)
    }

    /** A phone-sized screen is locked to portrait while the tablet dial is off; a large one is not. */
    @Test
    fun aPhoneSizedScreenIsLockedToPortrait() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, buildActivity().create().get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("large")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, buildActivity().create().get().requestedOrientation)
    }

    /** With the tablet dial on, the tablet-only tools are registered in between the others, and no screen is locked to portrait. */
    @Test
    fun theTabletDialRegistersTheTabletOnlyTools() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dials", Context.MODE_PRIVATE).edit().putBoolean("show_tablet", true).commit()
        val activity = buildActivity().create().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        val tools = activity.viewModel.editor.tools.map { it.javaClass.simpleName }
        assertEquals(listOf("AdjustTool", "ColorTool", "FilterTool", "CropTool", "TextTool", "DebugTool", "DistortTool", "BlurTool",
            "ShaderTool", "ScriptTool", "MaskTool", "BlendTool", "NoiseTool", "LayerTool", "GradientTool", "PresetTool"), tools)
    }

    /**
     * On a device that renders with OpenGL ES 2 the activity's renderer keeps the shader programs that it compiled for
     * its EGL context; the activity's destroy releases the context and drops them, on the renderer's thread.
     */
    @Test
    fun destroyingTheActivityReleasesTheRenderersPrograms() {
        val controller = buildActivity()
        shadowOf(controller.get().getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val programs = controller.setup().get().viewModel.renderContext.renderer!!.queue.programs
        assertTrue(waitUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); programs.isNotEmpty() })
        controller.pause().stop().destroy()
        assertTrue(programs.isEmpty())
    }

    /**
     * The memory daemon that onResume starts samples the device's memory every second: while it runs low, the
     * engine's cache lets go of half of what it holds in memory, its values of lowest cost first.
     */
    @Test
    fun onLowMemoryTheDaemonHalvesWhatTheEnginesCacheHolds() {
        val memory = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        val cache = buildActivity().setup().get().engineModel.memoryMonitor
        for (number in listOf(2.5, 3.5)) cache.storeValue(Value(number).apply { signature = "$number" }, RamModality.INSTANCE, 0L)
        val held = cache.count
        memory.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; lowMemory = true })
        assertTrue(waitUntil { cache.count < held })
    }

    /** A pause ends the memory daemon that the resume started, so that none outlives the start whose engine it samples for. */
    @Test
    fun aPauseEndsTheMemoryDaemon() {
        val controller = buildActivity().create().start().resume()
        val daemon = controller.get().engineModel.resources.memoryListener
        controller.pause()
        assertTrue(waitUntil { !daemon.isAlive })
    }

    /** The editor's clock, which ticks every second, stops with the activity's end, which clears its view model. */
    @Test
    fun endingTheActivityStopsTheEditorsClock() {
        val controller = buildActivity().create().start().resume()
        val editor = controller.get().viewModel.editor
        controller.pause().stop().destroy()
        Thread.sleep(100)
        val last = editor.startTime.value
        Thread.sleep(2500)
        assertEquals(last, editor.startTime.value)
    }
}
