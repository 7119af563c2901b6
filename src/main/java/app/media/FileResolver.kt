package app.media

import java.io.File

/** Maps a folder and a file name of the app's storage to a file. */
abstract class FileResolver {
    abstract fun resolveFile(directory: String, fileName: String): File
}
