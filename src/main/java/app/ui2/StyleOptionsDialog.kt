@file:JvmName("StyleOptions")
@file:JvmMultifileClass

package app.ui2

import app.effect4.ShareDialogContent
import app.effects2.EditorViewModel
import app.effects2.ImageFormats
import app.effects2.SaveImageRequest

/**
 * The save and share dialog (its local functions export and dismiss are app.effect4.SaveExportAction and DismissAction),
 * as the editor screen's scaffold content composes it after the navigation host: while the editor's save request
 * (touchPoint, put up by the action bar's Save or Share with autoPlay set) is up, the export dialog's body,
 * ShareDialogContent, with the request, the app's strings, the folder of the request's file, the save resolutions and
 * image formats that the licence offers (ExportPreferences' exportPrefState1 and 2) and the context. Its export and
 * dismiss clear autoPlay, which closes it. Nothing in the tree gives the body's padding: none.
 */
fun SaveImageDialog(vModel: EditorViewModel, composer: e0.i_2, changed: Int) {
    val c = composer as e0.x_2
    val request = g5.g_2.C(vModel.touchPoint, null, composer, 8).getValue() as SaveImageRequest?
    if (vModel.autoPlay.getValue() != true || request == null) return
    val prefs = c.k(app.actions.AppScreensKt.densityLocal) as app.preferences2.ExportPreferences
    val resolutions = g5.g_2.B(prefs.exportPrefState1, listOf(request.resolution), null, composer, 8).getValue() as List<*>
    val formats = g5.g_2.B(prefs.exportPrefState2, listOfNotNull(ImageFormats.FORMATS_BY_ID[request.format]), null, composer, 8).getValue() as List<*>
    ShareDialogContent(request, c.k(app.actions.AppScreensKt.stringsLocal) as app.media.ModelContext, 0f, request.file.parentFile, vModel,
        resolutions, formats, c.k(androidx.compose.ui.platform.m0_2.b) as android.content.Context).invoke(composer, 0)
}
