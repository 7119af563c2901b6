/*
 * Emits the given volume into the editor's zoom flow.
 */
package app.actions

import com.bravotec.cymevia.MainActivity
import com.bravotec.cymevia.editor

suspend fun applyVolume(activity: MainActivity, volume: Float) {
    with(activity.viewModel.editor) { zoom.emit(volume) }
}
