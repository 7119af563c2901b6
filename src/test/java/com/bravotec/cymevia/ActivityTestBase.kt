package com.bravotec.cymevia

import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.viewModelScope
import app.actions.AppScreensKt
import app.storage.DocumentStore
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import kotlin.coroutines.ContinuationInterceptor

/**
 * The base of the tests that start MainActivity. Each activity that a test builds ends with the test, as the system
 * ends it: its view models are cleared, so the work that they started off the main thread stops, and the test waits
 * for it. Then nothing of the test is left to write the editor's state or to post to the main looper, which
 * Robolectric empties before the next test (a dropped dispatch of Compose's main dispatcher would stop it for every
 * later test in this JVM).
 */
@RunWith(RobolectricTestRunner::class)
abstract class ActivityTestBase {
    private val built = ArrayList<ActivityController<MainActivity>>()

    /** MainActivity's controller for the intent, not yet created; the activity ends with the test. */
    fun buildActivity(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { built += it }

    /**
     * Robolectric empties the main looper between tests. Work off the main thread that outlived an earlier test and
     * resumed on Compose's main dispatcher then lost the dispatcher's posted run, and the dispatcher, which posts again
     * only once that run came, would stop composing for every later test in this JVM (a device never drops it): the
     * dropped run is made here.
     */
    @Before
    fun runADroppedDispatchOfComposesMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun scheduled(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(main)
        if (scheduled("scheduledTrampolineDispatch")) AndroidUiDispatcher::class.java.getDeclaredMethod("performTrampolineDispatch")
            .apply { isAccessible = true }.invoke(main)
        if (scheduled("scheduledFrameDispatch")) AndroidUiDispatcher::class.java.getDeclaredMethod("performFrameDispatch", Long::class.java)
            .apply { isAccessible = true }.invoke(main, System.nanoTime())
    }

    @After
    fun endTheBuiltActivities() {
        val work = built.flatMap { controller ->
            controller.get().viewModelStore.let { store -> store.keys().map { store[it]!!.viewModelScope.coroutineContext.job } }
        }
        built.forEach { it.close() }
        // The process's storage writes on a scope of its own, into the files folder of the activity that started last.
        val saving = DocumentStore.store.scope.coroutineContext.job
        waitUntil { ShadowLooper.idleMainLooper(); work.all { it.isCompleted } && saving.children.none() }
        ShadowLooper.idleMainLooper()
        // The settings and usage stores, one each per process, outlive the activity: what the test set is dropped, so
        // that the next test starts on their defaults.
        built.firstOrNull()?.get()?.let { context ->
            for (store in listOf(AppScreensKt.getSettingsDataStore2(context), AppScreensKt.usageStoreName.a(context, AppScreensKt.ShowMainContent[1])))
                runBlocking { (store as DataStore<Preferences>).edit { it.clear() } }
        }
    }
}

/**
 * Waits until a started editor has read back the saves it found (onStart's loadEffects, which clears the custom effects
 * first, and loadPresets; the session's selection collector stays on its scope), so that none comes back later.
 */
fun awaitStartReads(vm: MainViewModel) =
    waitUntil { vm.session.scope.coroutineContext.job.children.count() <= 1 && DocumentStore.store.scope.coroutineContext.job.children.none() }

/**
 * Waits until [done] holds, however long the work off the main thread that it waits for takes on this machine (at most
 * 30 s, as the tests' latches); [done] may idle the main looper, where that work posts its results. Whether it held.
 */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.nanoTime() + 30_000_000_000L
    while (!done()) {
        if (System.nanoTime() > end) return false
        Thread.sleep(10)
    }
    return true
}
