package com.bravotec.cymevia

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start: MainActivity through onCreate, onStart and onResume (the editor with its tools, the default program
 * or the intent's image), then onPause and onStop, which write the cache index. `-Dimage=/path` opens that picture.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsRunsAndStopsWritingTheCacheIndex() {
        val image = System.getProperty("image")
        val intent = Intent(Intent.ACTION_VIEW)
        if (!image.isNullOrEmpty()) intent.data = Uri.fromFile(File(image))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume()
        val activity = controller.get()
        assertNotNull(activity.viewModel.editor)
        controller.pause().stop()
        assertTrue(File(activity.filesDir, "multimodalcache.save").exists())
    }
}
