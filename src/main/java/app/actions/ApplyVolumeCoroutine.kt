package app.actions

import com.bravotec.cymevia.MainActivity

suspend fun applyVolume(activity: MainActivity, volume: Float) {
    // Sends the volume through the editor view model's zoom flow.
    with(activity.getViewModel().getEditorViewModel()) { zoom.emit(volume) }
}
