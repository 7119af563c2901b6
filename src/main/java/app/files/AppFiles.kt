package app.files

import app.media.AssetFiles
import java.io.File

/** Files of the app's own storage, one folder a kind under the files directory. */
object AppFiles {
    fun file(dir: String, name: String): File = AssetFiles.INSTANCE.resolveFile(dir, name)
}
